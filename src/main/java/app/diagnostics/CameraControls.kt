/*
 * Composables for the controls drawn over the camera view: a white profile icon button, a round
 * shutter whose ring and disc dim and stop responding when disabled, a fading coaching text, and a
 * black box with centred text. CameraIcon and CameraText call the profile button and the overlay
 * with fixed arguments.
 */
package app.diagnostics

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation.StringRes

/** The profile button in the camera's top corner. */
@Composable
fun ProfileButton(onUserProfile: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onUserProfile, modifier = modifier) {
        Icon(Icons.Filled.AccountCircle, contentDescription = "Profile", tint = Color.White, modifier = Modifier.size(36.dp))
    }
}

/** The shutter: a white ring, dimmed and inactive until the sheet is found. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShutterButton(onShutter: () -> Unit, isShutterEnabled: Boolean) {
    // Disabled uses white at 40% alpha, and the ring and the inner disc both use this colour, so
    // they dim together.
    val color = if (isShutterEnabled) Color.White else Color(1f, 1f, 1f, 0.4f)
    // With enabled false the surface ignores taps, so onShutter cannot fire; the semantics label
    // gives the transparent surface a spoken name.
    Surface(
        onClick = onShutter,
        enabled = isShutterEnabled,
        shape = CircleShape,
        color = Color.Transparent,
        modifier = Modifier
            .size(80.dp)
            .border(4.dp, color, CircleShape)
            .semantics { contentDescription = "Shutter" },
    ) {
        // The surface passes its 80 dp size to this box, so the 8 dp padding leaves a 64 dp disc
        // with a 4 dp gap inside the 4 dp ring.
        Box(Modifier.padding(8.dp).background(color, CircleShape))
    }
}

/** The "move around" hint, shown while no plane has been found for a while. */
@Composable
fun CoachingOverlay(isVisible: Boolean, modifier: Modifier = Modifier) {
    // Fades in and out; once the exit finishes, the text leaves the composition.
    AnimatedVisibility(visible = isVisible, modifier = modifier, enter = fadeIn(), exit = fadeOut()) {
        // The first padding keeps a 32 dp margin outside the dark rounded box, and the second
        // spaces the text 16 dp inside it.
        Text(
            text = stringResource(StringRes.scanner_move_around),
            color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(32.dp)
                .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(16.dp))
                .padding(16.dp),
        )
    }
}

/** Preview stand-ins for the camera's surface. */
@Composable
fun CameraPlaceholder(text: String) {
    Box(Modifier.size(200.dp).background(Color.Black), contentAlignment = Alignment.Center) {
        Text(text, color = Color.White)
    }
}

@Composable
fun CameraIcon() {
    // The empty callback makes a tap do nothing.
    ProfileButton(onUserProfile = {})
}

@Composable
fun CameraText() {
    // Always visible, so the hint shows without waiting on any condition.
    CoachingOverlay(isVisible = true)
}
