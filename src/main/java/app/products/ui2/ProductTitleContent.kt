/*
 * Passes the label to StatusBanner as its status and renders nothing else.
 */
package app.products.ui2

import androidx.compose.runtime.Composable

@Composable
fun ProductTitleContent(label: String) {
    StatusBanner(status = label)
}
