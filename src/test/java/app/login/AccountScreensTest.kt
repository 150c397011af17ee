/*
 * Drives the login and profile screens against FakeApi, with a navigator proxy that records each
 * call as text. Koin starts in the constructor, so the view models resolve once the rule composes
 * content. A sign-in gate holds one request open so its progress indicator can be seen.
 */
package app.login

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.profile.ProfileViewModel
import app.profile.dialogs.ProfileEntry
import fakes.FakeApi
import fakes.recordingNavigator
import fakes.startScreens
import kotlinx.coroutines.CompletableDeferred
import login.BaseLoginViewModel
import login.LoginViewModel
import model.User
import model.UserRole
import org.junit.After
import org.junit.Assert.assertEquals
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
class AccountScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val api = FakeApi()
    /**
     * Each navigator call is recorded as its name followed by its arguments.
     */
    private val calls = mutableListOf<String>()

    /**
     * This runs during construction, so each test instance starts Koin once and stop() ends it.
     */
    init {
        startScreens(api, recordingNavigator(calls), module {
            viewModel<BaseLoginViewModel> { LoginViewModel(get()) }
            viewModel { ProfileViewModel(get()) }
        })
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun logsInAfterAWrongPasswordThenOpensTheProfile() {
        rule.setContent { KoinContext { LoginRoute() } }
        rule.onNodeWithText("Email").performTextInput("retailer@shop.example")
        // With only the email filled in, LOG IN stays disabled.
        rule.onNodeWithText("LOG IN").assertIsNotEnabled()
        rule.onNodeWithText("Password").performTextInput("nope")
        rule.onNodeWithText("LOG IN").assertIsEnabled().performClick()
        // FakeApi throws an auth error for any password but its one accepted value, and the screen
        // reports it.
        rule.onNodeWithText("Wrong email or password").assertExists()

        // A fresh, unfinished gate keeps the next sign-in suspended. That leaves time to check the
        // indeterminate progress bar before completing the gate.
        api.signInGate = CompletableDeferred()
        rule.onNodeWithText("Password").performTextReplacement("secret")
        rule.onNodeWithText("LOG IN").performClick()
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        api.signInGate!!.complete(Unit)
        rule.waitForIdle()
        // FakeApi derives the retailer role from the email. The screen then navigates back and to
        // the profile with an empty argument map.
        assertEquals(User("retailer@shop.example", UserRole.RETAILER), api.account)
        assertEquals(listOf("navigateBack", "navigate profile {}"), calls)
    }

    @Test
    fun profileShowsTheAccountAndLogsOutOnceConfirmed() {
        api.account = User("retailer@shop.example", UserRole.RETAILER)
        rule.setContent { KoinContext { ProfileEntry() } }
        rule.onNodeWithText("retailer@shop.example").assertExists()
        rule.onNodeWithText("Retailer").assertExists()
        rule.onNodeWithText("Log out").performClick()
        // Declining closes the dialog without signing out or navigating.
        rule.onNodeWithText("No").performClick()
        rule.onNodeWithText("Do you want to log out?").assertDoesNotExist()
        assertEquals(emptyList<String>(), calls)
        rule.onNodeWithText("Log out").performClick()
        // Confirming signs out, which clears the account, and navigates back once.
        rule.onNodeWithText("Yes").performClick()
        rule.waitForIdle()
        assertEquals(null, api.account)
        assertEquals(listOf("navigateBack"), calls)
    }
}
