/*
 * Private holder of stored composable lambdas for yes and no button labels and a
 * delete-confirmation message, each read from string resources.
 */
package app.products.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

private object ProductSearchSingletons {
    /**
     * The RowScope receiver matches the content slot type used by Material buttons.
     */
    val yesButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.yes))
    }
    val noButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.no))
    }
    val deleteConfirmation: @Composable () -> Unit = {
        Text(stringResource(R.string.products_delete_confirmation))
    }
}
