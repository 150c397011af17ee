/*
 * Renders ErrorBanner with the given label as its status.
 */
package app.products.ui2

import androidx.compose.runtime.Composable

@Composable
fun LabelTextContent(label: String) {
    ErrorBanner(status = label)
}
