/*
 * Maps image sources to Android permission names and collapses kpermissions results into the app's
 * PermissionStatus.
 */
package app.core2

import android.Manifest
import com.fondesa.kpermissions.anyShouldShowRationale

/**
 * The when has no else branch, so a new ImageSource value stops compiling until it gets a
 * permission name here.
 */
fun ImageSource.permissionName(): String {
    return when (this) {
        ImageSource.CAMERA -> {
            Manifest.permission.CAMERA
        }
    }
}

/**
 * Any permanently denied result gives PermanentlyDenied before the rationale check runs; otherwise Granted.
 */
fun List<com.fondesa.kpermissions.PermissionStatus>.resolveStatus(): PermissionStatus {
    if (this.any { it is com.fondesa.kpermissions.PermissionStatus.Denied.Permanently }) {
        return PermissionStatus.PermanentlyDenied
    }

    if (anyShouldShowRationale()) {
        return PermissionStatus.ShowRationale
    }

    return PermissionStatus.Granted

}
