package app.core2

import android.Manifest

fun ImageSource.permissionName(): String {
    return when (this) {
        ImageSource.CAMERA -> {
            Manifest.permission.CAMERA
        }
    }
}

/**
 * Any a_4 result gives PermanentlyDenied before the rationale check runs; otherwise Granted.
 */
fun List<y6.a_2>.resolveStatus(): PermissionStatus {
    if (this.any { it is y6.a_2.a_3.a_4 }) {
        return PermissionStatus.PermanentlyDenied
    }

    if (androidx.savedstate.b_2.a(this)) {
        return PermissionStatus.ShowRationale
    }

    return PermissionStatus.Granted

}
