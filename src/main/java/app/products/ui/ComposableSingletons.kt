/*
 * Keeps three composable lambdas as fixed fields, each showing a Text from a string resource: yes
 * and no button labels usable in a RowScope, and the product variant delete confirmation message.
 */
package app.products.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.StringRes

object ComposableSingletons {
    val yesButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = StringRes.yes))
    }
    val noButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = StringRes.no))
    }
    val deleteConfirmationText: @Composable () -> Unit = {
        Text(text = stringResource(id = StringRes.product_variant_delete_confirmation))
    }
}
