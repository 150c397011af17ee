package app.login

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/**
 * Progress dialog shown while a login is in progress. Dismiss requests are ignored.
 */
@Composable
fun LoginProgressDialog() {
    // With an empty dismiss callback, back presses and outside taps do nothing; the dialog leaves
    // only when the caller stops composing it.
    Dialog(onDismissRequest = {}) {
        CircularProgressIndicator()
    }
}

@Composable
fun PreviewScaffold() {
    Surface {
        CircularProgressIndicator()
    }
}
