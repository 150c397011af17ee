/*
 * Themed activity that lays its window out edge to edge and then hosts the scanner navigation
 * graph in Compose, handing the host a ScannerViewModel resolved from Koin.
 */
package ai.dorrorix.scanner

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import org.koin.androidx.compose.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ai.dorrorix.R
import app.navigation.NavigationGraph
import app.navigation.scanner.ScannerScreens.NavGraphHost
import app.style.ThemeProvider.ThemeContent as AppTheme
import sharedui.LocalSharedComponent
import ui.ScreenContainer

class ScannerActivity : FragmentActivity() {

    // Handle navigation back presses
    override fun onBackPressed() {
        // Routing through the dispatcher lets enabled OnBackPressedCallbacks handle back first;
        // with none enabled, the activity's default back handling runs.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies before the window decor and views are
        // created.
        setTheme(R.style.Theme_Fitlyai_NoActionBar)
        super.onCreate(savedInstanceState)

        with(window) {

            // Draw content behind the status and navigation bars
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // API 30 replaced the deprecated flags with this call; false lets content draw
                // under the bars, so the content must apply insets itself.
                setDecorFitsSystemWindows(false)
            } else {
                // Older releases OR the layout flags into the current visibility bits, which keeps
                // any flags already set.
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            }
        }

        // Replace default `ComponentActivity`'s content view with our Compose UI
        setContent {
            AppTheme {
                ScreenContainer {
                    // Everything under NavGraphHost can read NavigationGraph, resolved from Koin.
                    CompositionLocalProvider(LocalSharedComponent provides get<NavigationGraph>()) {
                        NavGraphHost(
                            viewModel = getViewModel<ScannerViewModel>()
                        )
                    }
                }
            }
        }
    }
}
