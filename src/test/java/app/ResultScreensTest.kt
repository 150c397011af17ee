/*
 * Renders the result screens with Compose under Robolectric, each backed by its Koin-built view
 * model and logic, and checks the navigation, shared state and side effects that user actions
 * cause. One StateHolder is shared by the screens and the tests: a test seeds a request or data
 * into it, shows Screens, clicks, and then reads the state back. RecordingNavigator turns every
 * navigation into a string in calls, so each test can compare the exact sequence. The API, share
 * service and notifier record or answer per test, while the history repository is the real one
 * over the app context.
 */
package app

import ai.dorrorix.api.*
import ai.dorrorix.common.domain.GarmentType
import ai.dorrorix.scanner.ComparisonAction
import ai.dorrorix.scanner.history.model.MeasurementEntry
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.compare.ui.ComparisonScreen
import app.comparison.*
import app.core2.Environment
import app.core2.Notifier
import app.core2.Reporter
import app.debug.ui.HistoryScreen
import app.failure.*
import app.garment.preview.MeasurementScreen
import app.history.HistoryRepository
import app.history.HistoryRepositoryImpl
import app.history.HistoryViewModelImpl
import app.navigation.*
import app.ralvovio.*
import app.scanner.session.*
import app.sizing.RalvoVioRoute
import history.HistoryFilter
import history.HistoryViewModel
import java.io.IOException
import java.time.Instant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import model.User
import navigation.Action
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The result screens, each with its view model and logic, over the shared state and a Navigator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultScreensTest {
    /**
     * Hosts the composables in a ComponentActivity and provides the node finders and waitForIdle
     * used below.
     */
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val calls = mutableListOf<String>()
    private val toasts = mutableListOf<Int>()
    private val shared = mutableListOf<String>()
    private val state = StateHolder()
    /**
     * Read when Koin first resolves DorrorixApi, so a test replaces it before calling show.
     */
    private var api: DorrorixApi = TestApi()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Width 52.5 is expected on screen as 52.50 cm; previewUrl is what share and copy hand out.
     */
    private val response = MeasurementResponse(
        "m1", "abc12345", Instant.EPOCH, "blob1.png", "https://preview.example/m1", Dimensions(52.5f, 70f),
        ProductResponse("p1", Instant.EPOCH, ProductGroupResponse("g1", Instant.EPOCH, GarmentType.TSHIRT, null, null, null, null), "M", null),
    )

    @Before fun koin() {
        // Stopped first so each test gets definitions bound to its own instance's fields.
        stopKoin()
        startKoin {
            androidContext(context)
            modules(module {
                single<Navigator> { RecordingNavigator(calls) }
                single<DorrorixApi> { api }
                single { Environment.DEV }
                single<StateSource> { state }
                single<Notifier> { object : Notifier { override fun showToast(messageId: Int) { toasts += messageId } } }
                single<Reporter> { object : Reporter { override fun report(message: String) {}; override fun reportError(message: String) {} } }
                single<ShareService> { object : ShareService { override fun share(url: String) { shared += url } } }
                single<HistoryRepository> { HistoryRepositoryImpl(context) }
                // Each view model takes its inputs as Koin parameters in order and gets its own
                // NavigationGraph.
                viewModel<MeasurementViewModel> { p -> MeasurementViewModelImpl(p[0], p[1], NavigationGraph()) }
                viewModel<ComparisonViewModel> { p -> ComparisonViewModelImpl(p[0], NavigationGraph()) }
                viewModel<RalvoVioViewModelBase> { p -> RalvoVioViewModelImpl(p[0], NavigationGraph()) }
                viewModel<HistoryViewModel> { p -> HistoryViewModelImpl(p[0], NavigationGraph()) }
                viewModel { p -> FailureViewModel(p[0], NavigationGraph()) }
            })
        }
    }

    @After fun end() = stopKoin()

    /**
     * KoinAndroidContext makes the definitions above resolvable from inside the composition.
     */
    private fun show(content: @Composable () -> Unit) = rule.setContent { KoinAndroidContext { content() } }

    /** Shows the screen that the last navigation opened, as the nav graph does. */
    @Composable private fun Screens(target: ScanTarget, filter: HistoryFilter) {
        val measurement by state.measurement.collectAsState()
        val comparison by state.comparison.collectAsState()
        val size by state.sizeData.collectAsState()
        val failure by state.failure.collectAsState()
        // The order sets precedence: a failure hides everything, and comparison data replaces a
        // shown measurement, which is how clicking COMPARE switches screens; history shows only
        // when all four are null.
        when {
            failure != null -> FailureRoute(failure!!)
            comparison != null -> ComparisonScreen(comparison!!)
            size != null -> RalvoVioRoute(size!!)
            measurement != null -> MeasurementScreen(measurement!!, target)
            else -> HistoryScreen.BoundHistoryScreen(filter)
        }
    }

    private fun entry(id: String, day: Long, brand: String) =
        MeasurementEntry(id, Instant.ofEpochSecond(day * 86400), GarmentType.TSHIRT, null, brand, null, "M")

    @Test fun submittedMeasurementOpensItsComparison() {
        state.measurement.value = MeasurementRequest.Ready(response)
        show { Screens(ScanTarget.DorrorixId("f82ks7f8"), HistoryFilter.AllMeasurements) }
        rule.onNodeWithText("52.50 cm").assertExists()
        rule.onNodeWithText("SHARE").performClick()
        rule.onNodeWithText("COMPARE f82ks7f8").performClick()
        rule.waitForIdle()
        assertEquals(listOf(response.previewUrl), shared)
        // The comparison pairs the scanned id with the measurement's code and names MEASUREMENT as
        // its source.
        assertEquals(ComparisonData(ComparisonSource.MEASUREMENT, "f82ks7f8", "abc12345"), state.comparison.value)
        rule.onNodeWithText("Compare").assertDoesNotExist()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForIdle()
        // Share records no navigation; only opening the comparison and the back press do.
        assertEquals(listOf("navigate comparison{}", "back"), calls)
    }

    @Test fun copyUrlCopiesThePreviewLink() {
        state.measurement.value = MeasurementRequest.Ready(response)
        show { Screens(ScanTarget.NoTarget, HistoryFilter.AllMeasurements) }
        // Picks the single clickable node without a Role; onNode fails if none or several match.
        rule.onNode(hasClickAction() and !SemanticsMatcher.keyIsDefined(androidx.compose.ui.semantics.SemanticsProperties.Role)).performClick()
        rule.waitForIdle()
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        assertEquals(response.previewUrl, clipboard!!.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(listOf(StringRes.measurement_url_copied), toasts)
    }

    @Test fun historyEntryOpensItsMeasurementAndSizePrediction() {
        HistoryRepositoryImpl(context).apply { save(entry("m0", 1, "Older")); save(entry("m1", 2, "Newer")) }
        api = object : TestApi() {
            // Each override checks the ids it receives, so a wrong id fails inside the call.
            override suspend fun getMeasurement(measurementId: String) = response.also { assertEquals("m1", measurementId) }
            override suspend fun resolveInquiry(inquiryId: String, measurementId: String) =
                InquiryResponse("L", "bestfit-9").also { assertEquals("inq1" to "m1", inquiryId to measurementId) }
        }
        show { Screens(ScanTarget.InquiryId("inq1"), HistoryFilter.InquiryId("inq1")) }
        val top = { brand: String -> rule.onNodeWithText(brand, substring = true).getUnclippedBoundsInRoot().top }
        // Entries are expected newest first, so the smaller top means higher on screen.
        assert(top("Newer") < top("Older"))
        rule.onNodeWithText("Newer", substring = true).performClick()
        rule.onNodeWithText("GET SIZE").performClick()
        rule.onNodeWithText("L").assertExists()
        // For a historical measurement DONE is expected to be absent, with Why? offered instead.
        rule.onNodeWithText("DONE").assertDoesNotExist()
        rule.onNodeWithText("Why?").performClick()
        rule.waitForIdle()
        assertEquals(MeasurementRequest.Fetch("m1"), state.measurement.value)
        assertEquals(SizeData(MeasurementMode.HISTORICAL_MEASUREMENT, "L", "abc12345", "bestfit-"), state.sizeData.value)
        assertEquals(ComparisonData(ComparisonSource.SIZE_PREDICTION, "bestfit-", "abc12345"), state.comparison.value)
        // Only the measurement route carries the inquiry id as a navigation parameter.
        assertEquals(listOf("navigate measurement{inquiryId=inq1}", "navigate size_prediction{}", "navigate comparison{}"), calls)
    }

    @Test fun swipedHistoryEntryIsDeletedForGood() {
        HistoryRepositoryImpl(context).apply { save(entry("m0", 1, "Older")); save(entry("m1", 2, "Newer")) }
        show { HistoryScreen.BoundHistoryScreen(HistoryFilter.AllMeasurements) }
        rule.onNodeWithText("Older", substring = true).performTouchInput { swipeLeft() }
        rule.waitForIdle()
        rule.onNodeWithText("Older", substring = true).assertDoesNotExist()
        // A fresh repository reads what was stored, so this shows the delete reached storage and
        // not just the list on screen.
        assertEquals(listOf("m1"), HistoryRepositoryImpl(context).all().map { it.id })
    }

    @Test fun failedFetchOpensTheFailureScreen() {
        api = object : TestApi() {
            // The failure built from an IOException cause is expected to show the
            // server-unreachable message and offer no RETAKE.
            override suspend fun getMeasurement(measurementId: String): MeasurementResponse = throw DorrorixApiException(IOException())
        }
        state.measurement.value = MeasurementRequest.Fetch("m9")
        show { Screens(ScanTarget.NoTarget, HistoryFilter.AllMeasurements) }
        rule.onNodeWithText("The server could not be reached.").assertExists()
        rule.onNodeWithText("RETAKE").assertDoesNotExist()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForIdle()
        // The failed fetch is expected to go back and then open failure; the Back press on the
        // failure screen adds the last entry.
        assertEquals(listOf("back", "navigate failure{}", "back"), calls)
    }

    @Test fun retryableFailureOffersRetake() {
        show { FailureRoute(FailureInfo(DorrorixApiException(), true)) }
        rule.onNodeWithText("The picture could not be processed.").assertExists()
        rule.onNodeWithText("RETAKE").performClick()
        rule.waitForIdle()
        assertEquals(listOf("start"), calls)
        // A non-API exception maps to INTERNAL even when marked retryable.
        assertEquals(FailureType.INTERNAL, FailureViewModel(FailureInfo(IllegalStateException(), true), NavigationGraph()).state.value.type)
    }

    @Test fun newMeasurementSizePredictionFinishesOnDone() {
        show { RalvoVioRoute(SizeData(MeasurementMode.NEW_MEASUREMENT, "S", "q1", "b1")) }
        rule.onNodeWithText("DONE").performClick()
        rule.waitForIdle()
        // A new measurement ends the flow by detaching rather than going back.
        assertEquals(listOf("detach"), calls)
    }

    @Test fun comparisonPageFollowsIdsAndSource() {
        // The flow replays SelectClose to the logic, so it publishes its page and then closes; the
        // last page state is returned.
        fun page(data: ComparisonData) = runBlocking {
            val page = MutableStateFlow<ComparisonViewState>(ComparisonViewState.Hidden)
            comparisonLogic(data, MutableSharedFlow<Action>(replay = 1).apply { tryEmit(ComparisonAction.SelectClose) }, page, NavigationGraph())
            page.value
        }
        val url = "https://compare.dev.appco.example/id"
        // Camera source with no second id gives a URL ending in the first id, true and a close
        // icon; the size-prediction pair puts both ids in the URL with a back icon.
        assertEquals(ComparisonViewState.ComparePage("$url/a1", true, UpIconType.CLOSE), page(ComparisonData(ComparisonSource.CAMERA, "a1", null)))
        assertEquals(ComparisonViewState.ComparePage("$url/a1/b2", false, UpIconType.BACK), page(ComparisonData(ComparisonSource.SIZE_PREDICTION, "a1", "b2")))
        // Closing the camera comparison clears dorrorixId before going back; closing the
        // size-prediction one only goes back.
        assertEquals(listOf("put dorrorixId=null", "back", "back"), calls)
    }
}

/**
 * Records each navigation as a string, with navigate appending the map's text, e.g. "navigate
 * measurement{inquiryId=inq1}"; isReady always answers true and getArgument always null.
 */
private class RecordingNavigator(private val calls: MutableList<String>) : Navigator {
    override fun isReady() = true
    override fun setReady(isReady: Boolean) {}
    override fun navigate(destination: String, params: Map<String, String>) { calls += "navigate $destination$params" }
    override fun navigateAndClearTo(route: String) { calls += "clearTo $route" }
    override fun navigateBack() { calls += "back" }
    override fun navigateToStart() { calls += "start" }
    override fun attachNavController(navController: NavHostController) {}
    override fun getArgument(key: String): String? = null
    override fun putArgument(key: String, value: Any?) { calls += "put $key=$value" }
    override fun removeArgument(key: String) { calls += "remove $key" }
    override fun detach() { calls += "detach" }
    override fun shouldAnimateEntry() = false
    override fun setAnimateEntry(animate: Boolean) {}
}

/** The API server stand-in: each test answers the calls it makes. */
private open class TestApi : DorrorixApi {
    override fun getUser(): User? = TODO()
    override suspend fun signIn(email: String, password: String) = TODO()
    override fun signOut() = TODO()
    override suspend fun uploadTestPicture(file: File, metadata: String): UploadResponse = TODO()
    override suspend fun uploadPicture(picture: app.picture.CapturedPicture, metadata: String): UploadResponse = TODO()
    override suspend fun getMeasurement(measurementId: String): MeasurementResponse = TODO()
    override suspend fun submitMeasurement(measurement: Measurement): MeasurementResponse = TODO()
    override suspend fun resolveInquiry(inquiryId: String, measurementId: String): InquiryResponse = TODO()
    override suspend fun getProductGroups(): List<ProductGroupResponse> = TODO()
    override suspend fun getProductGroup(id: String): ProductGroupResponse = TODO()
    override suspend fun submitProductGroup(productGroup: ProductGroup): ProductGroupResponse = TODO()
    override suspend fun deleteProductGroup(id: String): DeleteResponse = TODO()
    override suspend fun deleteProduct(id: String): DeleteResponse = TODO()
    override suspend fun submitProduct(product: Product): ProductResponse = TODO()
    override suspend fun getBarcodes(productId: String): List<String> = TODO()
    override suspend fun submitProductMeasurement(productMeasurement: ProductMeasurement): MeasurementResponse = TODO()
    override fun close() {}
}
