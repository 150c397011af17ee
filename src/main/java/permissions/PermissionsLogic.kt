package permissions

import app.core2.ImageSource
import app.core2.PermissionStatus
import app.navigation.NavigationGraph
import app.navigation.StringRes
import kotlinx.coroutines.CancellationException

/**
 * Asks for the camera. A permanent denial shows why, opens the app's settings and checks again.
 * Without the permission the message is shown, the screen closes and the calling logic ends.
 */
suspend fun runPermissionsLogic(graph: NavigationGraph) {
    var status = graph.permissions.requestPermissions(arrayOf(ImageSource.CAMERA))
    if (status == PermissionStatus.PermanentlyDenied) {
        graph.messages.showToast(StringRes.scanner_camera_permission)
        graph.permissions.initialize()
        status = graph.permissions.requestPermissions(arrayOf(ImageSource.CAMERA))
    }
    if (status != PermissionStatus.Granted) {
        graph.messages.showToast(StringRes.scanner_camera_permission)
        graph.navigator.detach()
        throw CancellationException("camera permission denied")
    }
}
