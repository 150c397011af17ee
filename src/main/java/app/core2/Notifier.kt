/*
 * Declares a sink for short user messages given as string resource ids.
 */
package app.core2

import androidx.annotation.StringRes

interface Notifier {
    fun showToast(@StringRes messageId: Int)
}
