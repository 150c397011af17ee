/*
 * Shows the label through ErrorBanner, passed as its status argument.
 */
package app.products.ui2

import androidx.compose.runtime.Composable

@Composable
fun ProductLabelContent(label: String) {
    ErrorBanner(status = label)
}
