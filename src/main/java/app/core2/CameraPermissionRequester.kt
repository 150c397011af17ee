/*
 * Implements ImageCapture against whatever activity activityProvider returns at call time.
 * initialize opens the app's system details settings screen and suspends until that screen returns
 * a result. requestPermissions and createPicker both map each ImageSource to an Android permission
 * name and build a kpermissions request through createPermissionRequest. Both then turn the
 * library's statuses into the app's PermissionStatus with resolveStatus. requestPermissions sends
 * the request and suspends for the answer, while createPicker only reads the current status
 * without prompting.
 */
package app.core2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.builder.PermissionRequestBuilder
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CameraPermissionRequester(
    private val activityProvider: () -> FragmentActivity?
) : ImageCapture {

    // access settings
    override suspend fun initialize() {
        // With no current activity this returns at once and opens nothing.
        val activity = activityProvider() ?: return

        val intent = Intent(
            "android.settings.APPLICATION_DETAILS_SETTINGS",
            Uri.fromParts("package", activity.packageName, null)
        )

        suspendCoroutine { continuation ->
            // Registered under the key "74"; the settings screen's result resumes the caller.
            val registry = activity.activityResultRegistry
            // Declared before register so the callback can unregister its own launcher once the
            // single result arrives.
            var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
            launcher = registry.register("74", ActivityResultContracts.StartActivityForResult()) {
                launcher?.unregister()
                continuation.resume(Unit)
            }
            launcher.launch(intent)
        }
    }

    // permissions request
    override suspend fun requestPermissions(sources: Array<ImageSource>): PermissionStatus {
        val permString = sources.map { src -> src.permissionName() }

        // Throws IllegalStateException when no activity is available, and an empty sources array
        // makes createPermissionRequest throw on first().
        val activity = checkNotNull(activityProvider())
        val request = activity.createPermissionRequest(permString).build()

        val results = suspendCancellableCoroutine<List<com.fondesa.kpermissions.PermissionStatus>> { continuation ->
            val listener = object : PermissionRequest.Listener {
                override fun onPermissionsResult(result: List<com.fondesa.kpermissions.PermissionStatus>) {
                    // Removing the listener before resuming keeps a later result from resuming an
                    // already finished continuation.
                    request.removeListener(this)
                    continuation.resume(result)
                }
            }
            request.addListener(listener)

            // Cancelling the caller removes the same listener from the request.
            continuation.invokeOnCancellation { request.removeListener(listener) }

            // Sent only after the listener is attached, so even an immediate result reaches it.
            request.send()
        }

        return results.resolveStatus()
    }

    override fun createPicker(vararg sources: ImageSource): PermissionStatus {
        val permString = sources.map { src -> src.permissionName() }
        val activity = checkNotNull(activityProvider())
        return activity.createPermissionRequest(permString)
            .build()
            .checkStatus()
            .resolveStatus()
    }

    fun FragmentActivity.createPermissionRequest(
        string: List<String>,
    ): PermissionRequestBuilder {
        // Splits the names into a first plus varargs: for [CAMERA] only CAMERA is passed, and for
        // [A, B, C] A is passed with B and C as varargs.
        return if (string.size == 1) {
            permissionsBuilder(string.first())
        } else {
            permissionsBuilder(
                string.first(), *string.drop(1).toTypedArray()
            )
        }
    }
}
