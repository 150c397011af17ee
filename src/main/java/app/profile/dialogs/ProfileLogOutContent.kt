/*
 * Holds a row-scoped log-out button label and two preview lambdas that render ProfileScreen with
 * sample states. One state has only an email, and the other also has isRetailer set.
 */
package app.profile.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.StringRes
import app.profile.ProfileState

object ProfileLogOutContent {
    /**
     * The RowScope receiver lets this be passed straight to a button's content slot.
     */
    val logOutButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringRes.profile_log_out))
    }

    val previewUserLoginContent: @Composable () -> Unit = {
        ProfileScreen(ProfileState(email = "user@demo.example")) {}
    }

    /**
     * Differs from the user preview only in its email and in setting isRetailer to true.
     */
    val previewRetailerLoginContent: @Composable () -> Unit = {
        ProfileScreen(ProfileState(email = "retailer@shop.example", isRetailer = true)) {}
    }
}
