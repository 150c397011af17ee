/*
 * Builds the split pill overlays that sit at the top of the camera view. CameraInputOverlay
 * centres a row holding ContentOverlay on the left, a 1 dp gap and drawIconButton on the right. It
 * passes one height to both halves so they line up. ScanFrame, ScanPanelDefault and
 * ScanPanelAlternate only choose the label content and which callback goes to each half. Each half
 * remembers its own interaction source, so a press ripples only that half.
 */
package app.diagnostics

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.OverlayAccentColor
import theme.OverlayTextColor

/**
 * The camera's top panels: a white pill whose left part (the label, ContentOverlay) and right part
 * (the close icon, drawIconButton) are two buttons. size is the pill's height in dp.
 */
@Composable
fun drawIconButton(size: Float, onClick: (() -> Unit)?) {
    // Only the end corners are rounded, so this half closes the pill's right side; at the default
    // 36 dp height, 45 percent gives a radius of about 16 dp.
    val shape = RoundedCornerShape(topEndPercent = 45, bottomEndPercent = 45)
    val iconSize = 16f
    val iconColor = Color.Black
    // The ripple is unbounded and has the icon's radius, so the press glow circles the icon
    // instead of filling the half.
    val indication = ripple(bounded = false, radius = iconSize.dp, color = iconColor)
    // Remembered so that the same source, along with any running ripple, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val padding = 8f
    // A null onClick becomes an empty lambda, so the half stays clickable and still ripples. The
    // padding is horizontal only, so the height call alone sets the total height to size dp.
    val buttonModifier = Modifier
        .shadow(padding.dp, shape)
        .clickable(interactionSource, indication, onClick = onClick ?: {})
        .background(Color.White, shape)
        .padding(start = padding.dp, end = 12f.dp)
        .height(size.dp)
    Box(buttonModifier, contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.size(iconSize.dp), tint = iconColor)
    }
}

@Composable
fun ContentOverlay(size: Float, onClick: (() -> Unit)?, content: @Composable RowScope.() -> Unit) {
    // This mirrors the icon half: only the start corners are rounded, so the two halves meet with
    // square edges across the 1 dp spacer.
    val shape = RoundedCornerShape(topStartPercent = 45, bottomStartPercent = 45)
    // No radius is given, so this ripple uses the library default rather than the icon's 16 dp.
    val indication = ripple(bounded = false, color = Color.Black)
    val interactionSource = remember { MutableInteractionSource() }
    val padding = 8f
    // Limits the width of the content row to 200
    val rowModifier = Modifier
        .shadow(padding.dp, shape)
        .clickable(interactionSource, indication, onClick = onClick ?: {})
        .background(Color.White, shape)
        .padding(start = 16f.dp, end = padding.dp)
        .height(size.dp)
        .widthIn(max = 200.dp)
    // Content is placed from the start edge and centred vertically within the size-dp height.
    Row(rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically, content = content)
}

/** Defaults: the pill is 36 high and both clicks do nothing. */
@Composable
fun CameraInputOverlay(
    modifier: Modifier = Modifier,
    elevation: Float = 36f,
    onClose: (() -> Unit)? = NoOpLabelClick,
    onAction: (() -> Unit)? = NoOpIconClick,
    content: @Composable RowScope.() -> Unit,
) {
    // The pair is centred across the full width, with an 8 dp inset on every side.
    val panelModifier = modifier.fillMaxWidth().padding(8.dp)
    Row(panelModifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        // elevation is used as each half's height, not as a shadow depth; the shadow is fixed at 8
        // dp.
        ContentOverlay(elevation, onClose, content)
        Spacer(Modifier.width(1.dp))
        drawIconButton(elevation, onAction)
    }
}

/** "Compare" and the id: the label opens the comparison, the icon clears the id. */
@Composable
fun ScanFrame(
    dorrorixId: String,
    modifier: Modifier = Modifier,
    onDorrorixIdClick: (() -> Unit)? = NoOpDorrorixIdClick,
    onClearDorrorixId: (() -> Unit)? = NoOpClearDorrorixId,
) {
    CameraInputOverlay(modifier, onClose = onDorrorixIdClick, onAction = onClearDorrorixId) {
        // The compare string and the id are both 11 sp, 3 dp apart, and only colour and weight set
        // them apart.
        Text(stringResource(R.string.scanner_compare), color = OverlayTextColor, fontSize = 11.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.width(3.dp))
        Text(dorrorixId, color = OverlayAccentColor, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}

/** This function's onClose drives the icon's click; the label does nothing. */
@Composable
fun ScanPanelDefault(modifier: Modifier = Modifier, onClearInquiryId: (() -> Unit)? = NoOpClearInquiryId) {
    // onClearInquiryId is wired to onAction, the close icon. onClose keeps its NoOpLabelClick
    // default, so tapping the label only ripples.
    CameraInputOverlay(modifier, onAction = onClearInquiryId, content = CameraComposables.inquiryLabelLambda)
}

@Composable
fun ScanPanelAlternate(modifier: Modifier = Modifier, onClearGroupId: (() -> Unit)? = NoOpClearGroupId) {
    // This is wired like ScanPanelDefault: the group-id clear drives the icon, the label keeps
    // NoOpLabelClick, and only the label content differs.
    CameraInputOverlay(modifier, onAction = onClearGroupId, content = CameraComposables.productVariantLabelLambda)
}
