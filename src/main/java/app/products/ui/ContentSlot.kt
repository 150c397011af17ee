/*
 * Delegates to AddVariantButton, passing the content lambda through unchanged.
 */
package app.products.ui

import androidx.compose.runtime.Composable

@Composable
fun ContentSlot(content: () -> Unit) {
    AddVariantButton(content)
}
