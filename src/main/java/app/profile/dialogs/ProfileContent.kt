/*
 * Provides a composable label for a profile button and a preview lambda that renders
 * ProfileScaffold with sample state.
 */
package app.profile.dialogs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.StringRes
import app.profile.ProfileState

object ProfileContent {
    val profileButtonContent: @Composable () -> Unit = {
        Text(stringResource(StringRes.profile))
    }

    /**
     * The sample state sets only an email, and the two trailing arguments are empty lambdas.
     */
    val previewLoginContent: @Composable () -> Unit = {
        ProfileScaffold(ProfileState(email = "user@demo.example"), {}, {})
    }
}
