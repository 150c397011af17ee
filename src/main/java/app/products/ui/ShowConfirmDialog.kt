package app.products.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/** Asks whether to delete a product variant; outside taps and back count as no. */
@Composable
fun showConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm, content = ComposableSingletons.yesButtonContent) },
        dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletons.noButtonContent) },
        text = ComposableSingletons.deleteConfirmationText
    )
}
