package app.core2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.suspendCoroutine

/**
 * Requires an activity from activityProvider; with none, initialize returns quietly while the
 * other calls throw.
 */
class CameraPermissionRequester(
    private val activityProvider: () -> FragmentActivity?
) : ImageCapture {

    // access settings
    override suspend fun initialize() {
        val activity = activityProvider() ?: return

        val intent = Intent(
            "android.settings.APPLICATION_DETAILS_SETTINGS",
            Uri.fromParts("package", activity.packageName, null)
        )

        // suspendCoroutine is not cancellable, so initialize resumes only once the continuation
        // held by the callback is resumed.
        suspendCoroutine { continuation ->
            val callback = w6.a_2(continuation)

            val registry = x6.e_2.b ?: x6.e_2()
                .also { x6.e_2.b = it }

            val fm = activity.supportFragmentManager

            // Only one pending request with code 74 may exist; a second overlapping call throws
            // IllegalArgumentException from initialize.
            require(!registry.a.containsKey(74)) {
                "There is already a pending request for requestCode 74."
            }

            // Registered under the same code 74 that the fragment receives in its arguments below.
            registry.a[74] = x6.c_2(callback, fm)

            val frag = x6.a_2()
            frag.e0(Bundle().apply {
                putParcelable("launch_intent", intent)
                putInt("request_code", 74)
            })

            val block = x6.d_2(frag, 74)
            val transaction = fm.beginTransaction()
            block.invoke(transaction)
            transaction.g()
        }
    }

    // permissions request
    override suspend fun requestPermissions(vararg sources: ImageSource): PermissionStatus {
        val permString = sources.map { src -> src.permissionName() }

        // Throws IllegalStateException when no activity is available.
        val activity = checkNotNull(activityProvider())
        val request = activity.createPermissionRequest(permString).a()

        val results = suspendCancellableCoroutine<List<y6.a_2>> { continuation ->
            val listener = a7.a_2(continuation, request)
            request.c(listener)

            // Cancelling the caller runs a handler built from the same listener and request.
            continuation.invokeOnCancellation(a7.b_2(listener, request))

            request.b()
        }

        return results.resolveStatus()
    }

    /**
     * Resolves the status without suspending.
     */
    override fun createPicker(vararg sources: ImageSource): PermissionStatus {
        val permString = sources.map { src -> src.permissionName() }
        val activity = checkNotNull(activityProvider())
        return activity.createPermissionRequest(permString)
            .a()
            .e()
            .resolveStatus()
    }

    fun FragmentActivity.createPermissionRequest(
        string: List<String>,
    ): z6.c_2 {
        // An empty list reaches the else branch and throws NoSuchElementException at first().
        return if (string.size == 1) {
            v5.j_2.q(this, string.first())
        } else {
            v5.j_2.q(
                this, string.first(), *string.drop(1).toTypedArray()
            )
        }
    }
}
