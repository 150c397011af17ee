/*
 * Holds prebuilt composable lambdas for the scanner title and the scanner screen. toggleContent
 * shows ScannerScreen with a back action that does nothing and the default frame handler, so
 * frames are ignored.
 */
package app.camera

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.StringRes

object ScannerComposables {
    val titleContent: @Composable () -> Unit = {
        Text(stringResource(StringRes.barcode_scanner))
    }
    val toggleContent: @Composable () -> Unit = {
        ScannerScreen(
            onBack = NoOpCallback
        )
    }
    /**
     * Same screen as toggleContent, wrapped in MaterialTheme.
     */
    val scanScreenContent: @Composable () -> Unit = {
        MaterialTheme(content = toggleContent)
    }
}
