/*
 * Holds composable lambdas, built once as object properties, that render localized text for the
 * log-out dialog's two buttons and its message.
 */
package app.profile.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.StringRes

object LogOutConfirmContent {
    /**
     * The RowScope receiver matches the content slot of TextButton, so this lambda can be passed
     * to it directly.
     */
    val yesButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringRes.yes))
    }

    val noButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringRes.no))
    }

    val logOutConfirmContent: @Composable () -> Unit = {
        Text(stringResource(StringRes.profile_log_out_confirmation))
    }
}
