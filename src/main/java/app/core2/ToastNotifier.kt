/*
 * Shows long toasts on the current activity, one at a time.
 */
package app.core2

import android.app.Activity
import android.widget.Toast
import androidx.annotation.StringRes

class ToastNotifier(
    private val activityProvider: () -> Activity?
) : Notifier {
    private var toast: Toast? = null

    override fun showToast(
        @StringRes messageId: Int
    ) {
        // Cancelling first means two quick calls leave only the second message showing. With no
        // activity, toast becomes null and nothing shows.
        toast?.cancel()
        toast = activityProvider()?.let { activity ->
            Toast.makeText(activity, messageId, Toast.LENGTH_LONG)
        }
        toast?.show()
    }
}
