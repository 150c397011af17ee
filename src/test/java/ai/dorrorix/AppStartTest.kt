/*
 * Starts the scanner activity in Robolectric with the test server and camera from TestHost. It
 * then checks where the app lands, using the navigator taken from Koin's global context. The
 * checks cover: the camera route at start, each named route when navigated to, the comparison
 * screen for a compare deep link, query arguments that keep their special characters, and a
 * removed camera screen that hears no lifecycle events. Koin is stopped after each test so the
 * next activity start can register its graph again.
 */
package ai.dorrorix

import ai.dorrorix.scanner.ScannerActivity
import ai.dorrorix.scanner.ScannerViewModel
import android.content.Intent
import android.net.Uri
import app.core2.Environment
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import androidx.test.core.app.ApplicationProvider
import app.comparison.ComparisonData
import app.comparison.ComparisonSource
import app.failure.FailureInfo
import app.navigation.AppNavigator
import app.navigation.Navigator
import app.navigation.StateSource
import app.picture.CapturedPicture
import app.picture.PhysicalSize
import app.ralvovio.MeasurementMode
import app.ralvovio.SizeData
import app.scanner.session.MeasurementRequest
import java.io.File
import kotlinx.coroutines.launch
import navigation.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.camera.PictureCamera

/** The app's start, its routes and its deep links, through the app's own navigator. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The init block runs before the compose rule launches the activity. The server and camera
     * therefore exist by the time the app first reads them.
     */
    init {
        TestHost.start()
        // The routes open without camera frames: the barcode route's scanning is the journeys' part.
        PictureCamera.frames = { null }
    }

    @get:Rule
    val compose = createAndroidComposeRule<ScannerActivity>()

    @After
    fun tearDown() = stopKoin()

    /**
     * This is a getter, not a stored value, so each read looks up the navigator in the Koin graph
     * current at that moment.
     */
    private val navigator get() = GlobalContext.get().get<Navigator>() as AppNavigator
    /**
     * Null while the nav controller has no destination; the tests use !! where one must exist.
     */
    private val route get() = navigator.requireNavController().currentDestination?.route

    @Test
    fun appStartsOnTheCamera() {
        // Confirms that the manifest's application class started, not a plain Application.
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is DorrorixApplication)
        compose.waitForIdle()
        assertTrue(route!!.startsWith("camera"))
    }

    @Test
    fun eachRouteOpensItsScreen() {
        val state = GlobalContext.get().get<StateSource>()
        val picture = File.createTempFile("photo", ".jpg").also { it.writeBytes(ByteArray(4)) }
        // Each target screen reads its input from these state holders, so all of them are filled
        // before navigating and each screen has something to show.
        state.picture.value = CapturedPicture(picture.path, PhysicalSize(0.3f, 0.4f))
        state.comparison.value = ComparisonData(ComparisonSource.MEASUREMENT, "a1b2c3d4", null)
        state.sizeData.value = SizeData(MeasurementMode.NEW_MEASUREMENT, "M", "a1b2c3d4", "e5f6g7h8")
        state.failure.value = FailureInfo(IllegalStateException("x"), true)
        state.measurement.value = MeasurementRequest.Fetch("unknown")
        val routes = listOf("form", "barcode_scan", "products", "comparison",
            "size_prediction", "history", "login", "profile", "failure")
        for (target in routes) {
            compose.runOnUiThread { navigator.navigate(target) }
            compose.waitForIdle()
            // Both routes are cut at '?', so a route pattern such as name?id={id} compares as just
            // name.
            assertEquals(target.substringBefore('?'), route!!.substringBefore('?'))
            // Going back to the start between targets makes each navigate begin from the same back
            // stack.
            compose.runOnUiThread { navigator.navigateToStart() }
            compose.waitForIdle()
        }
    }

    @Test
    fun compareLinkOpensTheComparisonOfItsTwoIds() {
        // The link is the compare URL plus two path segments. The state must show them as the
        // first and second id, with CAMERA as the source.
        val link = GlobalContext.get().get<Environment>().compareUrl + "/a1b2c3d4/e5f6g7h8"
        compose.runOnUiThread { navigator.requireNavController().handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
        compose.waitForIdle()
        assertEquals("comparison", route)
        val state = GlobalContext.get().get<StateSource>()
        assertEquals(ComparisonData(ComparisonSource.CAMERA, "a1b2c3d4", "e5f6g7h8"), state.comparison.value)
    }

    @Test
    fun queryArgumentsArriveWhole() {
        var groupId: String? = null
        compose.runOnUiThread {
            // The value holds &, =, / and a space, each of which would split or end a query unless
            // encoded. Reading it back unchanged shows that the argument survives the round trip.
            navigator.navigate("product", mapOf("groupId" to "a&b=c/d e"))
            // Read in the same UI-thread block as navigate, so the new entry is already the
            // current one.
            groupId = navigator.requireNavController().currentBackStackEntry?.arguments?.getString("groupId")
        }
        assertEquals("a&b=c/d e", groupId)
    }

    @Test
    fun screensThatLeaveStopObservingTheLifecycles() {
        compose.waitForIdle()
        val host = compose.activity.getViewModel<ScannerViewModel>()
        val heard = mutableListOf<Action>()
        compose.runOnUiThread {
            host.viewModelScope.launch { host.actions.collect { heard += it } }
            // Empty content takes the camera screen out of composition while the activity itself
            // stays alive.
            compose.activity.setContent { }
        }
        compose.waitForIdle()
        // The camera's view model logs each resume it hears.
        val resumes = { Firebase.crashlytics.a.f.logLines.count { "LifecycleEvent\$Resume" in it } }
        // Counted before the lifecycle moves, so only resumes logged after the content was cleared
        // can change the count.
        val before = resumes()
        // Stepping down to STARTED and back to RESUMED drives a pause and a resume. Any observer
        // still attached would log a resume or emit an action.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
        assertEquals(before, resumes())
        assertEquals(emptyList<Action>(), heard)
    }
}
