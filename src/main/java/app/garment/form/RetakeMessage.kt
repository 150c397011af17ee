/*
 * Draws a 72dp square, translucent tile holding a refresh icon above a retake label. Tapping
 * anywhere on the tile calls onRetake and shows a ripple. The caller's modifier is applied before
 * the fixed size, clip, click handling and background.
 */
package app.garment.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.StringRes

@Composable
fun RetakeMessage(
    modifier: Modifier = Modifier,
    onRetake: () -> Unit = NoOpActionDefault,
) {
    val indication = ripple()
    // Remembered so the same interaction source, and its pressed state, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // clip comes before clickable and background, so both the ripple and the 60%-opacity surface
    // colour stay inside the 4dp rounded corners.
    Column(
        modifier = modifier
            .size(72.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = onRetake
            )
            .background(MaterialTheme.colors.surface.copy(alpha = 0.6f)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // No content description is set, because the label below already names the action.
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        Text(
            text = stringResource(StringRes.failure_retake),
            fontSize = 12.sp
        )
        // The 4dp gap counts toward the centred stack, so the icon and label sit about 2dp above
        // true centre.
        Spacer(modifier = Modifier.height(4.dp))
    }
}
