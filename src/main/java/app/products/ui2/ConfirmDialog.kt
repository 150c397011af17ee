/*
 * Shows an alert with the delete_confirmation text. The yes button calls onConfirm, while the no
 * button and any dismiss request both call onDismiss, so the caller must stop composing it to
 * close it.
 */
package app.products.ui2

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

@Composable
internal fun ConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.yes)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.no)) } },
        text = { Text(stringResource(R.string.delete_confirmation)) }
    )
}
