/*
 * Persists the onboarded flag in SharedPreferences and reads false when nothing has been stored
 * yet.
 */
package onboarding

import android.content.SharedPreferences
import androidx.core.content.edit

class OnboardingPrefs(
    val prefs: SharedPreferences
) : OnboardingStore {

    override var isOnboarded: Boolean
        get() = prefs.getBoolean(
            PREF_IS_USER_ONBOARDED,
            false
        )
        set(value) {
            // commit = true writes synchronously, so the value is saved before the setter returns.
            prefs.edit(commit = true) { putBoolean(PREF_IS_USER_ONBOARDED, value) }
        }

    companion object {
        private const val PREF_IS_USER_ONBOARDED = "is_user_onboarded"
    }
}
