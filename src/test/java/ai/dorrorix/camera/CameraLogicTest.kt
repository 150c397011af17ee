/*
 * Checks CameraLogic's routing: for a given user, permission result, AR install result and scan
 * reference, which routes it navigates to, which toasts it shows, whether it detaches and what it
 * stores in the navigation state. start() registers every service the logic's graph may resolve in
 * a fresh Koin context, with a Navigator and DorrorixApi built as java.lang.reflect.Proxy objects
 * that record calls into the class's fields. run() then launches the logic, waits until it is
 * listening, emits the test's actions and waits for the matching navigations before cancelling.
 * routes, toasts and detached accumulate over every run within one test.
 */
package ai.dorrorix.camera

import ai.dorrorix.api.DorrorixApi
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ai.dorrorix.scanner.CameraAction
import ai.dorrorix.scanner.camera.DorrorixArException
import app.camera2.ArCoreSession
import app.camera2.ArInstaller
import app.camera2.ArMetadataCollector
import app.camera2.ArMetadataCollectorImpl
import app.camera2.CameraLogic
import app.camera2.CameraSession
import app.camera2.InstallStatus
import app.camera2.ScanRef
import app.camera2.ScanScreenState
import app.core2.ImageCapture
import app.core2.ImageSource
import app.core2.Notifier
import app.core2.PermissionStatus
import app.core2.Reporter
import ai.dorrorix.scanner.history.model.MeasurementEntry
import app.history.HistoryRepository
import app.navigation.NavigationGraph
import app.navigation.Navigator
import app.navigation.StateHolder
import app.navigation.StateSource
import app.navigation.StringRes
import app.picture.CapturedPicture
import app.picture.PhysicalSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.User
import model.UserRole
import navigation.Action
import onboarding.OnboardingStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import java.lang.reflect.Proxy
import java.time.Clock

/** CameraLogic's branches, with the graph's services as small fakes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraLogicTest {
    private val routes = mutableListOf<Pair<String, Map<String, String>>>()
    private val toasts = mutableListOf<Int>()
    private var detached = false
    private val state = MutableStateFlow<ScanScreenState>(ScanScreenState.Idle)
    /**
     * The extra buffer lets emit return without suspending for up to 8 actions, so sending does
     * not wait on the collector.
     */
    private val actions = MutableSharedFlow<Action>(extraBufferCapacity = 8)

    private fun start(user: User?, permission: PermissionStatus = PermissionStatus.Granted, install: InstallStatus = InstallStatus.INSTALLED): NavigationGraph {
        // Only navigate and detach are recorded; navigate's second argument is kept as its params
        // map, e.g. ("history", {inquiryId=q1}).
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Navigator::class.java)) { _, m, args ->
            when (m.name) {
                "navigate" -> routes += (args[0] as String) to @Suppress("UNCHECKED_CAST") (args[1] as Map<String, String>)
                "detach" -> detached = true
            }
            // Every other Navigator call returns null, which a proxy accepts only for void or
            // object return types.
            null
        } as Navigator
        // Answers getUser with the test's user, null included, and every other API call with null.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DorrorixApi::class.java)) { _, m, _ -> if (m.name == "getUser") user else null } as DorrorixApi
        // Koin's global context can be started only once, and a test may call start several times,
        // so the previous one is stopped first.
        stopKoin()
        startKoin {
            modules(module {
                single { navigator }
                single { api }
                single<StateSource> { StateHolder() }
                single<Notifier> { object : Notifier { override fun showToast(messageId: Int) { toasts += messageId } } }
                single<Reporter> { object : Reporter { override fun report(message: String) {}; override fun reportError(message: String) {} } }
                // Returns the status the test chose, so CANCELLED drives the failed-install path.
                single<ArInstaller> { object : ArInstaller { override fun requestInstall() = install } }
                single<CameraSession> { ArCoreSession() }
                single<ArMetadataCollector> { object : ArMetadataCollector { override fun getEntries() = emptyList<ai.dorrorix.scanner.camera.model.ArMetadataEntry>(); override fun reset() {}; override fun start() {}; override fun stop() {}; override fun close() {} } }
                single<HistoryRepository> { object : HistoryRepository { override fun save(entry: MeasurementEntry) {}; override fun all() = emptyList<MeasurementEntry>(); override fun delete(entry: MeasurementEntry) {} } }
                single<OnboardingStore> { object : OnboardingStore { override var isOnboarded = true } }
                single<ImageCapture> {
                    object : ImageCapture {
                        override suspend fun initialize() {}
                        /**
                         * Both permission calls give the same status, so ShowRationale drives the
                         * denied path whichever one the logic uses.
                         */
                        override suspend fun requestPermissions(imageSources: Array<ImageSource>) = permission
                        override fun createPicker(vararg imageSources: ImageSource) = permission
                    }
                }
                single<suspend (Long) -> Unit> { {} }
            })
        }
        return NavigationGraph()
    }

    /** Runs the logic until it waits for actions, sends them, then ends it. */
    private fun run(graph: NavigationGraph, ref: ScanRef, vararg sent: Action) = runBlocking {
        // The logic runs on runBlocking's event-loop thread, so the waiting loops below must yield
        // for it to make progress.
        val job = launch { CameraLogic(ref, actions, state, graph, { permissions.runPermissionsLogic(graph) }, {}) }
        // Waits until actions has two collectors, or the logic has already finished on its own, as
        // on the denied and cancelled paths; after 5 s the timeout fails the test.
        withTimeout(5000) { while (actions.subscriptionCount.value < 2 && !job.isCompleted) kotlinx.coroutines.yield() }
        val before = routes.size
        sent.forEach { actions.emit(it) }
        // Stops once the collectors are gone or one route per sent action has been recorded; with
        // no actions sent, before + 0 is already reached and it returns at once.
        withTimeout(5000) { while (actions.subscriptionCount.value > 0 && routes.size < before + sent.size) kotlinx.coroutines.yield() }
        job.cancel()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun historyOpensProductsForRetailersAndHistoryWithTheIdForOthers() {
        // routes is not reset between runs, so the assertion below sees both runs in order.
        run(start(User("r@x", UserRole.RETAILER)), ScanRef.NoRef, CameraAction.SelectHistory)
        run(start(User("u@x", UserRole.REGULAR)), ScanRef.InquiryId("q1"), CameraAction.SelectHistory)
        assertEquals(listOf("products" to emptyMap(), "history" to mapOf("inquiryId" to "q1")), routes)
    }

    @Test
    fun profileOpensLoginForAnonymousUsersAndProfileForSignedIn() {
        run(start(null), ScanRef.NoRef, CameraAction.SelectUserProfile)
        run(start(User("a@x", UserRole.ANONYMOUS)), ScanRef.NoRef, CameraAction.SelectUserProfile)
        run(start(User("u@x", UserRole.REGULAR)), ScanRef.NoRef, CameraAction.SelectUserProfile)
        assertEquals(listOf("login", "login", "profile"), routes.map { it.first })
    }

    @Test
    fun deniedPermissionShowsTheMessageAndCloses() {
        run(start(null, permission = PermissionStatus.ShowRationale), ScanRef.NoRef)
        assertEquals(listOf(StringRes.scanner_camera_permission), toasts)
        assertEquals(true, detached)
        // The state is expected to stay Idle on this path.
        assertEquals(ScanScreenState.Idle, state.value)
    }

    @Test
    fun cancelledInstallShowsTheMessageAndCloses() {
        run(start(null, install = InstallStatus.CANCELLED), ScanRef.NoRef)
        assertEquals(listOf(StringRes.scanner_arcore), toasts)
        assertEquals(true, detached)
        assertEquals(ScanScreenState.Idle, state.value)
    }

    @Test
    fun rendererErrorOpensTheFailureScreen() {
        val graph = start(null)
        val error = DorrorixArException()
        run(graph, ScanRef.NoRef, CameraAction.HandleError(error))
        assertEquals("failure", routes.single().first)
        // The failure held in the graph's state keeps the very exception object and is marked not
        // retryable.
        assertEquals(error, graph.state.failure.value!!.error)
        assertFalse(graph.state.failure.value!!.retryable)
    }

    @Test
    fun pictureGoesToTheFormWithTheId() {
        val graph = start(null)
        val picture = CapturedPicture("p.jpg", PhysicalSize(0.2f, 0.3f))
        run(graph, ScanRef.InquiryId("q1"), CameraAction.TakePicture(picture))
        assertEquals(listOf("form" to mapOf("inquiryId" to "q1")), routes)
        assertEquals(picture, graph.state.picture.value)
    }

    @Test
    fun metadataEntriesHandedOutStayAsTheyWere() {
        // The lambda supplies the map recorded with each captured entry.
        val collector = ArMetadataCollectorImpl(Dispatchers.Default, Clock.systemUTC()) { mapOf("plane" to 1) }
        collector.captureEntry()
        val held = collector.getEntries()
        // 1 + 31 = 32 captures in all, yet the collector is expected to hold only 30, while the
        // list taken after the first capture keeps its single entry.
        repeat(31) { collector.captureEntry() }
        assertEquals(1, held.size)
        assertEquals(30, collector.getEntries().size)
    }
}
