/*
 * Drives the products list over FakeApi with four groups across two garment types. It covers tabs,
 * brand-then-model ordering, pull-to-refresh, opening a group, and swipe-to-delete with
 * confirmation. The last test runs ProductsLogic directly in a coroutine: it feeds actions through
 * a shared flow and reads the resulting search and tab states.
 */
package app.products

import ai.dorrorix.common.domain.GarmentType.PANTS
import ai.dorrorix.common.domain.GarmentType.TSHIRT
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeLeft
import app.products.ui2.ProductsRoute
import fakes.FakeApi
import fakes.group
import fakes.recordingNavigator
import fakes.startScreens
import ai.dorrorix.scanner.ProductsAction
import app.navigation.NavigationGraph
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import navigation.Action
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
class ProductsRouteTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * Three pants groups and one T-shirt. Only g2 has two sizes, which gives the "2 variants"
     * text.
     */
    private val api = FakeApi(
        group("g1", PANTS, "Brio", "Slim", "M"), group("g2", PANTS, "Acme", "Wide", "S", "L"),
        group("g3", PANTS, "Acme", "Cargo"), group("g4", TSHIRT, "Tee", "Basic"),
    )
    private val calls = mutableListOf<String>()
    private val state = startScreens(api, recordingNavigator(calls), module { viewModel<ProductsViewModelBase> { ProductsViewModelImpl(get()) } })

    @After
    fun stop() = stopKoin()

    /**
     * Vertical position in the root, used to compare list order.
     */
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y

    @Test
    fun listsTheTabsGroupsByBrandThenModelRefreshesAndOpensOne() {
        rule.setContent { KoinContext { ProductsRoute() } }
        rule.onNodeWithText("2 variants").assertExists()
        // Acme Cargo, then Acme Wide, then Brio Slim: sorted by brand, then by model.
        assertTrue(top("Cargo") < top("Wide") && top("Wide") < top("Slim"))
        rule.onNodeWithText("Basic").assertDoesNotExist()
        rule.onNodeWithText("T-SHIRTS").performClick()
        rule.onNodeWithText("Basic").assertExists()
        rule.onNodeWithText("Slim").assertDoesNotExist()

        api.groups += group("g5", TSHIRT, "Tee", "Polo")
        // g5 is added to the API only; the pull from 30% of the height down to the bottom
        // refreshes the list so Polo appears.
        rule.onRoot().performTouchInput { swipeDown(startY = height * 0.3f, endY = bottom) }
        rule.onNodeWithText("Polo").performClick()
        rule.waitForIdle()
        assertEquals("navigate product {groupId=g5}", calls.last())
    }

    @Test
    fun deletesAConfirmedGroupAndKeepsItWhenTheApiFails() {
        rule.setContent { KoinContext { ProductsRoute() } }
        rule.onNodeWithText("Wide").performTouchInput { swipeLeft() }
        // Declining keeps Wide; the second swipe confirms and deletes g2.
        rule.onNodeWithText("No").performClick()
        rule.onNodeWithText("Wide").performTouchInput { swipeLeft() }
        rule.onNodeWithText("Yes").performClick()
        rule.onNodeWithText("Wide").assertDoesNotExist()
        assertEquals(listOf("g1", "g3", "g4"), api.groups.map { it.id })

        // From here every API call throws, so the delete of Slim fails, the row stays, and the
        // failure route is recorded.
        api.failing = true
        rule.onNodeWithText("Slim").performTouchInput { swipeLeft() }
        rule.onNodeWithText("Yes").performClick()
        rule.onNodeWithText("Slim").assertExists()
        assertEquals("navigate failure {}", calls.last())
        assertTrue(state.failure.value != null)
    }

    @Test
    fun searchMatchesBrandOrModelAndBackReturnsToTheTab() = runBlocking {
        // A shared flow without replay drops emissions that have no subscriber, so sending waits
        // for the logic to subscribe.
        val actions = MutableSharedFlow<Action>()
        val products = MutableStateFlow<ProductsState>(ProductsState.TabState())
        // launch only starts once the test body suspends, which the subscription wait below does.
        val logic = launch { ProductsLogic(actions, products, NavigationGraph()) }
        actions.subscriptionCount.first { it > 0 }
        // yield lets the logic handle each action on runBlocking's single thread before the state
        // is read.
        suspend fun send(action: Action) = actions.emit(action).also { yield() }
        fun shown() = (products.value as? ProductsState.SearchState)?.items?.map { it.id }

        send(ProductsAction.SelectSearch)
        // Search lists all four groups across both types in brand-then-model order.
        assertEquals(listOf("g3", "g2", "g1", "g4"), shown())
        send(ProductsAction.SearchQueryChanged("acme"))
        // The query matches the brand regardless of case; the next query matches a model.
        assertEquals(listOf("g3", "g2"), shown())
        send(ProductsAction.SearchQueryChanged("BASIC"))
        assertEquals(listOf("g4"), shown())
        send(ProductsAction.SelectBack)
        // Back returns to the tab state, which holds only the pants groups.
        assertEquals(listOf("g3", "g2", "g1"), (products.value as ProductsState.TabState).items.map { it.id })
        // The logic keeps collecting, and runBlocking would wait for it forever without this
        // cancel.
        logic.cancel()
    }
}
