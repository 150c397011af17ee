/*
 * Renders a full-width, 56 dp tall Material button whose label is the given text, upper-cased by
 * default, with an optional leading icon separated from the label by a 4 dp gap.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,
    allCaps: Boolean = true
) = Button(
    onClick = onClick, modifier = modifier.fillMaxWidth().height(56.dp),
    enabled = enabled, shape = shape
) {
    // The icon gets no content description, so accessibility services announce only the label
    // text.
    if (icon != null) {
        Icon(icon, contentDescription = null)
        Spacer(Modifier.width(4.dp))
    }
    // Kotlin's uppercase() uses the invariant locale, so "save" shows as "SAVE" whatever the
    // device language.
    Text(text = if (allCaps) text.uppercase() else text)
}
