package app.navigation.scanner

import androidx.compose.runtime.Composable
import app.diagnostics.CameraScreen
import app.camera2.ScanRef

/** Slot that renders [CameraScreen] for this inquiry value. */
internal fun ScanRef.ToolbarContentHost(): @Composable () -> Unit =
    @Composable {
        // The receiver is captured when the slot is built, not looked up later.
        CameraScreen(scanRef = this@ToolbarContentHost)
    }
