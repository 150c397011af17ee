/*
 * Drives whole journeys in Robolectric with native graphics: onboarding, capture, the forms,
 * results, history, login and deep links, against the test API server, camera frames and AR scene.
 * The helpers all rest on until. It advances the main looper, waits for Compose to go idle and
 * sleeps briefly, for a fixed number of rounds, then fails with the route and the semantics tree.
 * waitForRoute, waitForText, waitForDisplayed and backToCamera are conditions passed to until.
 * Each test calls startScanning so the onboarding sheet is gone before the camera's buttons are
 * used, and Koin is stopped after each test.
 */
package ai.dorrorix

import ai.dorrorix.scanner.ScannerActivity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import app.core2.Environment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.history.HistoryRepository
import ai.dorrorix.common.domain.GarmentType
import ai.dorrorix.scanner.history.model.MeasurementEntry
import java.time.Instant
import app.navigation.AppNavigator
import app.navigation.Navigator
import app.navigation.StateSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.debug.DebugOption
import app.debug.DebugOptionsRepository
import app.navigation.StringRes
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.crashlytics
import com.qualevan.beagle.Beagle
import com.qualevan.beagle.modules.SwitchModule
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import com.google.ar.core.Plane
import stubs.arcore.ArScene
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Whole journeys from the app's start, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JourneyTest {
    init { TestHost.start() }

    @get:Rule
    val compose = createAndroidComposeRule<ScannerActivity>()

    @After
    fun tearDown() = stopKoin()

    private val navigator get() = GlobalContext.get().get<Navigator>() as AppNavigator
    private val route get() = navigator.requireNavController().currentDestination?.route.orEmpty()

    /** Lets the app's clock, frames and server calls move on until the condition holds. */
    private fun until(condition: () -> Boolean) {
        // The 200 rounds of 50 ms looper time plus a 20 ms sleep bound the wait at about 10 s of
        // looper time and 4 s of real sleep, plus the idle waits.
        repeat(200) {
            if (condition()) return
            // Moves the main looper's clock on by 50 ms so delayed work posted to it comes due.
            // The sleep gives other threads, such as the server's, real time.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            compose.waitForIdle()
            Thread.sleep(20)
        }
        // The message carries the current route and up to 100 levels of the semantics tree, so a
        // timeout shows which screen was stuck.
        throw AssertionError("timed out on $route\n" + compose.onRoot().printToString(100))
    }

    private fun waitForRoute(name: String) = until { route.substringBefore('?') == name }
    private fun waitForText(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Matches by substring, so "SUBMIT" finds any node whose text contains it. The scroll is only
     * attempted, and its failure ignored, because a node outside a scrollable container cannot be
     * scrolled to.
     */
    private fun click(text: String) = compose.onNodeWithText(text, substring = true).apply { runCatching { performScrollTo() } }.performClick().also { compose.waitForIdle() }
    private fun type(label: String, text: String) = compose.onNodeWithText(label).performTextInput(text)
    private fun back() {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /**
     * Presses back once per round until the route starts with camera, so it returns from any depth
     * of back stack within the round limit.
     */
    private fun backToCamera() = until { route.startsWith("camera").also { if (!it) back() } }

    /** The help sheet's onboarding runs on the first start; then the camera scans until the sheet is found. */
    private fun startScanning() {
        compose.waitForIdle()
        runOnboarding()
    }

    private fun runOnboarding() {
        // Three Next pages, then Start. Each button is awaited as displayed, not just present in
        // the tree, before it is clicked.
        repeat(3) { waitForDisplayed("Next"); click("Next") }
        waitForDisplayed("Start")
        click("Start")
    }

    private fun waitForDisplayed(text: String) = until { runCatching { compose.onNodeWithText(text).assertIsDisplayed() }.isSuccess }

    private fun capture() {
        val shutter = compose.onNodeWithContentDescription("Shutter")
        // The shutter stays disabled while the camera has not found the sheet, and a click before
        // then would do nothing.
        until { SemanticsProperties.Disabled !in shutter.fetchSemanticsNode().config }
        shutter.performClick()
        waitForRoute("form")
    }

    /** The bottom row's unlabelled buttons: help (0) left of the shutter, history (1) right of it. */
    private fun bottomButton(index: Int) =
        compose.onAllNodes(hasClickAction() and !hasContentDescription("Shutter") and !hasContentDescription("Profile"))[index]

    private fun openHistory() {
        bottomButton(1).performClick()
        compose.waitForIdle()
    }

    @Test
    fun consumerMeasuresSubmitsAndFindsItInHistory() {
        startScanning()
        // The onboarding is stored as done; the help button runs its steps again.
        bottomButton(0).performClick()
        // The first onboarding page's text shows that the help button reopened the sheet even
        // though onboarding was already stored as done.
        waitForDisplayed("Lay the garment flat on a sheet of A4 paper.")
        runOnboarding()
        capture()
        waitForText("Picture uploaded")
        // The size the renderer measured on the stand-in's scene came with the picture.
        assertEquals(0.3685f, GlobalContext.get().get<StateSource>().picture.value!!.dimensions.width, 1e-3f)
        compose.onNodeWithText("36.85 cm × 55.28 cm").assertExists()
        type("Brand", "Acme")
        type("Size", "M")
        click("SUBMIT")
        waitForRoute("measurement")
        compose.onNodeWithText("36.85 cm").assertExists()
        // single() also fails unless exactly one entry was saved for this submission.
        val saved = GlobalContext.get().get<HistoryRepository>().all().single()
        assertEquals("Acme", saved.brand)

        // The saved measurement is then reopened from the history list by its brand.
        backToCamera()
        openHistory()
        waitForRoute("history")
        click("Acme")
        waitForRoute("measurement")
    }

    @Test
    fun retailerLogsInAddsAProductAndAVariantAndFindsThemInProducts() {
        startScanning()
        compose.onNodeWithContentDescription("Profile").performClick()
        waitForRoute("login")
        type("Email", "retailer@shop.example")
        type("Password", "wrong")
        click("LOG IN")
        // A wrong password first: the error text must appear before the retry.
        waitForText("Wrong email or password")
        // Replacement clears the field, so the retry does not send the new password appended to
        // "wrong".
        compose.onNodeWithText("Password").performTextReplacement("retailer-secret")
        click("LOG IN")
        waitForRoute("profile")
        compose.onNodeWithText("retailer@shop.example").assertExists()
        back()
        waitForRoute("camera")

        capture()
        // Logged in as a retailer, the form after capture is the add-product form.
        compose.onNodeWithText("Add product").assertExists()
        type("Brand", "Acme")
        type("Model", "Wide")
        type("Size", "M")
        type("Barcode", "4000")
        click("SUBMIT")
        waitForRoute("product")
        compose.onNodeWithText("Barcode: 4000").assertExists()
        // The variant goes back through the camera for a new picture within the same group.
        click("ADD NEW PRODUCT VARIANT")
        waitForRoute("camera")
        capture()
        compose.onNodeWithText("Add product variant").assertExists()
        type("Size", "L")
        // The barcode comes from the scanner: the picture camera's frames hold an EAN-13.
        compose.onNode(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            !SemanticsMatcher.keyIsDefined(SemanticsProperties.Text) and !hasContentDescription("Back")).performScrollTo().performClick()
        // Two waits: the scanner route must be reached, and the app must then return to the form
        // once a frame yields a code.
        waitForRoute("barcode_scan")
        waitForRoute("form")
        // The scanned code must land in an editable field, one with a set-text action, not only in
        // a label.
        until { compose.onAllNodes(hasSetTextAction() and hasText("4006381333931")).fetchSemanticsNodes().isNotEmpty() }
        click("SUBMIT")
        waitForRoute("product")
        compose.onNodeWithText("Barcode: 4006381333931").assertExists()
        // Both variants are listed under the group: the typed barcode and the scanned one.
        compose.onNodeWithText("Barcode: 4000").assertExists()
        // Kept for the inquiry link built later from this group.
        val groupId = navigator.requireNavController().currentBackStackEntry!!.arguments!!.getString("groupId")!!

        backToCamera()
        openHistory()
        // For a retailer the history button leads to products, where the group's row counts its
        // two variants.
        waitForRoute("products")
        compose.onNodeWithText("2 variants").assertExists()
        click("Wide")
        waitForRoute("product")
        backToCamera()

        // The retailer logs out; a shopper then opens the retailer's inquiry link for this group.
        compose.onNodeWithContentDescription("Profile").performClick()
        waitForRoute("profile")
        click("Log out")
        click("Yes")
        // Logging out leaves profile; any next route is accepted.
        until { !route.startsWith("profile") }
        val link = GlobalContext.get().get<Environment>().inquiryUrl + "/" + groupId
        compose.runOnUiThread { navigator.requireNavController().handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
        waitForRoute("camera")
        // The deep link's group id arrives on the camera entry as inquiryId.
        assertEquals(groupId, navigator.requireNavController().currentBackStackEntry!!.arguments!!.getString("inquiryId"))
        capture()
        type("Brand", "Other")
        type("Size", "S")
        click("SUBMIT")
        waitForRoute("size_prediction")
        // Either of the group's two sizes is accepted, so the test does not fix which one the
        // server predicts.
        compose.onNode(hasText("M") or hasText("L")).assertExists()
        click("Why?")
        waitForRoute("comparison")
    }

    @Test
    fun debugMenuSendsThePictureStraightToTheTestUploadAndServicesSeeTheScreens() {
        val options = GlobalContext.get().get<DebugOptionsRepository>()
        // Read first, so the final check can expect it to be inverted after the journey.
        val autoFocus = options.isEnabled(DebugOption.ENABLE_AUTO_FOCUS)
        // Turns on the debug menu switch for uploading without the form through its change
        // callback. The switch is found by its option's label.
        Beagle.modules.filterIsInstance<SwitchModule>().single { it.text == DebugOption.UPLOAD_PICTURE_WITHOUT_FORM.label }.onValueChanged(true)
        startScanning()
        capture()
        // With the switch on, capture still reaches the form route, and the app then comes back to
        // the camera once the test upload completes.
        until { route.startsWith("camera") }
        // Compared with the string resource resolved through the activity, so the check follows
        // the resource's text.
        assertEquals(compose.activity.getString(StringRes.test_picture_upload_completed), ShadowToast.getTextOfLatestToast())
        assertEquals(!autoFocus, options.isEnabled(DebugOption.ENABLE_AUTO_FOCUS))
        // The form's screen reached the Reporter, and the navigation's log line the log sink.
        assertTrue(FirebaseAnalytics.getInstance(compose.activity).a.events.any { it.first == "form" })
        assertTrue(Firebase.crashlytics.a.f.logLines.any { it.contains("nav route: form") })
    }

    @Test
    fun historyEntryTheServerNoLongerHasOpensTheFailure() {
        startScanning()
        // An entry whose id the server does not know, saved straight into the repository without
        // going through any screen.
        GlobalContext.get().get<HistoryRepository>()
            .save(MeasurementEntry("gone", Instant.now(), GarmentType.PANTS, null, "Lost", null, "M"))
        // The camera reads the history again when it resumes.
        compose.activityRule.scenario.recreate()
        compose.waitForIdle()
        openHistory()
        waitForRoute("history")
        click("Lost")
        waitForRoute("failure")
        // The failure screen for this entry offers no retake.
        compose.onNodeWithText("RETAKE").assertDoesNotExist()
    }

    @Test
    fun withoutASheetInViewTheCameraAsksToMoveAround() {
        startScanning()
        // The scene's planes are made downward-facing, and the camera then asks the user to move
        // around, as the wait below checks.
        ArScene.current = ArScene.load().apply { planeType = Plane.Type.HORIZONTAL_DOWNWARD_FACING }
        try {
            // Back on the camera, a new AR session looks at the scene.
            compose.onNodeWithContentDescription("Profile").performClick()
            waitForRoute("login")
            waitForText("Log in to your account")
            back()
            waitForRoute("camera")
            waitForText("Move the phone around to find the sheet")
            compose.onNodeWithContentDescription("Shutter").assertIsNotEnabled()
        } finally {
            // Restored in finally so later tests in the same JVM get the default scene even if
            // this one fails.
            ArScene.current = ArScene.load()
        }
    }
}
