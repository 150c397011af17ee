/*
 * Shows an alert dialog that asks the user to confirm logging out. The confirm button calls
 * onConfirm, and the dismiss button calls onDismiss. Its labels and message come from
 * LogOutConfirmContent.
 */
package app.profile.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

@Composable
fun LogOutDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // A back press or a tap outside also calls onDismiss, the same as the dismiss button, so
    // callers handle both kinds of closing in one callback.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                content = LogOutConfirmContent.yesButtonContent
            )
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                content = LogOutConfirmContent.noButtonContent
            )
        },
        text = LogOutConfirmContent.logOutConfirmContent
    )
}
