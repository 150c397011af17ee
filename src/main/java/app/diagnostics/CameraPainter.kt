/*
 * Draws a painter as a black-tinted 52 dp image inside a clickable circular Surface, for round
 * icon buttons. The enabled flag drives both the Surface's click handling and its background,
 * which drops to 40% opaque white when disabled.
 */
package app.diagnostics

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * The default interaction source is remembered per call site, so it survives recomposition; pass
 * one in to observe press or focus state from outside this composable.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CameraPainter(
    painter: Painter,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Translucent white while disabled
    val backgroundColor = if (enabled) Color.White else Color(1f, 1f, 1f, 0.4f)

    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        color = backgroundColor,
        interactionSource = interactionSource,
        enabled = enabled
    ) {
        // The black tint replaces the painter's own colors.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(52.dp),
            colorFilter = ColorFilter.tint(Color.Black)
        )
    }
}
