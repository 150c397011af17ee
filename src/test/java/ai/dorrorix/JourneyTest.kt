package ai.dorrorix

import ai.dorrorix.scanner.ScannerActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.history.HistoryRepository
import app.navigation.AppNavigator
import app.navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Whole journeys from the app's start, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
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
        repeat(200) {
            if (condition()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            compose.waitForIdle()
            Thread.sleep(20)
        }
        throw AssertionError("timed out on $route\n" + compose.onRoot().printToString(100))
    }

    private fun waitForRoute(name: String) = until { route.substringBefore('?') == name }
    private fun waitForText(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    private fun click(text: String) = compose.onNodeWithText(text, substring = true).apply { runCatching { performScrollTo() } }.performClick().also { compose.waitForIdle() }
    private fun type(label: String, text: String) = compose.onNodeWithText(label).performTextInput(text)
    private fun back() {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /** The help sheet's onboarding runs on the first start; then the camera scans until the sheet is found. */
    private fun startScanning() {
        compose.waitForIdle()
        repeat(3) { click("Next") }
        click("Start")
    }

    private fun capture() {
        val shutter = compose.onNodeWithContentDescription("Shutter")
        until { SemanticsProperties.Disabled !in shutter.fetchSemanticsNode().config }
        shutter.performClick()
        waitForRoute("form")
    }

    /** The bottom row's history button: the one without a label right of the shutter. */
    private fun openHistory() {
        compose.onAllNodes(hasClickAction() and !hasContentDescription("Shutter") and !hasContentDescription("Profile"))[1]
            .performClick()
        compose.waitForIdle()
    }

    @Test
    fun consumerMeasuresSubmitsAndFindsItInHistory() {
        startScanning()
        capture()
        waitForText("Picture uploaded")
        type("Brand", "Acme")
        type("Size", "M")
        click("SUBMIT")
        waitForRoute("measurement")
        compose.onNodeWithText("36.85 cm").assertExists()
        val saved = GlobalContext.get().get<HistoryRepository>().all().single()
        assertEquals("Acme", saved.brand)

        until { route.startsWith("camera").also { if (!it) back() } }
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
        waitForText("Wrong email or password")
        compose.onNodeWithText("Password").performTextReplacement("retailer-secret")
        click("LOG IN")
        waitForRoute("profile")
        compose.onNodeWithText("retailer@shop.example").assertExists()
        back()
        waitForRoute("camera")

        capture()
        compose.onNodeWithText("Add product").assertExists()
        type("Brand", "Acme")
        type("Model", "Wide")
        type("Size", "M")
        type("Barcode", "4000")
        click("SUBMIT")
        waitForRoute("product")
        compose.onNodeWithText("Barcode: 4000").assertExists()
        click("ADD NEW PRODUCT VARIANT")
        waitForRoute("camera")
        capture()
        compose.onNodeWithText("Add product variant").assertExists()
        type("Size", "L")
        type("Barcode", "4001")
        click("SUBMIT")
        waitForRoute("product")
        compose.onNodeWithText("Barcode: 4001").assertExists()
        compose.onNodeWithText("Barcode: 4000").assertExists()

        until { route.startsWith("camera").also { if (!it) back() } }
        openHistory()
        waitForRoute("products")
        compose.onNodeWithText("2 variants").assertExists()
        click("Wide")
        waitForRoute("product")
    }
}
