/*
 * Drives the product details screen for one group against FakeApi, with navigator calls recorded
 * as text and shared state returned by startScreens. Variants are deleted by swiping their row and
 * confirming. API failures are switched on only at the step under test, and each test checks the
 * rows left plus the recorded navigation and failure state.
 */
package app.products

import ai.dorrorix.common.domain.GarmentType.PANTS
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import app.products.ui.ProductScreen
import app.scanner.product.ProductDetailsViewModel
import app.scanner.product.ProductDetailsViewModelImpl
import fakes.FakeApi
import fakes.group
import fakes.recordingNavigator
import fakes.startScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.compose.KoinContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * Sizes S and L become variants g1-0 and g1-1 with barcodes 4000 and 4001.
     */
    private val api = FakeApi(group("g1", PANTS, "Acme", "Wide", "S", "L"))
    private val calls = mutableListOf<String>()
    private val state = startScreens(api, recordingNavigator(calls), module {
        viewModel<ProductDetailsViewModel> { params -> ProductDetailsViewModelImpl(params.get(), get()) }
    })

    @After
    fun stop() = stopKoin()

    /**
     * Both variants load first with the API working. Failure is switched on only just before
     * confirming, so a failing test fails the delete rather than the load.
     */
    private fun deleteVariant(barcode: String, failing: Boolean = false) {
        rule.setContent { KoinContext { ProductScreen("g1") } }
        rule.onNodeWithText("Wide").assertExists()
        rule.onNodeWithText("Barcode: 4001").assertExists()
        // The swipe goes to the row holding the barcode text, not the text node itself.
        rule.onNodeWithText("Barcode: $barcode").onParent().performTouchInput { swipeLeft() }
        rule.onNodeWithText("Delete this variant?").assertExists()
        api.failing = failing
        rule.onNodeWithText("Yes").performClick()
        rule.waitForIdle()
    }

    @Test
    fun deletesAVariantAndAddsOneThroughTheCamera() {
        deleteVariant("4000")
        rule.onNodeWithText("Barcode: 4000").assertDoesNotExist()
        rule.onNodeWithText("Delete this variant?").assertDoesNotExist() // 4001 took its place, not its dialog
        assertEquals(listOf("g1-1"), api.groups[0].products.map { it.id })
        // Adding a variant stores the group id in shared state and returns to the start route.
        rule.onNodeWithText("ADD NEW PRODUCT VARIANT").performClick()
        rule.waitForIdle()
        assertEquals("g1", state.groupId.value)
        assertEquals("navigateToStart", calls.last())
    }

    @Test
    fun aFailedDeleteKeepsTheVariantAndShowsTheFailure() {
        deleteVariant("4001", failing = true)
        rule.onNodeWithText("Barcode: 4001").assertExists()
        // A failed delete records a back step and then the failure route, and fills the shared
        // failure.
        assertEquals(listOf("navigateBack", "navigate failure {}"), calls)
        assertTrue(state.failure.value != null)
    }

    @Test
    fun aFailedLoadLeavesForTheFailure() {
        // With failures on from the start, the first load fails and leaves for the failure route.
        api.failing = true
        rule.setContent { KoinContext { ProductScreen("g1") } }
        rule.waitForIdle()
        assertEquals(listOf("navigateBack", "navigate failure {}"), calls)
        assertTrue(state.failure.value != null)
    }
}
