/*
 * Abstracts whether onboarding is done; OnboardingPrefs stores it in SharedPreferences.
 */
package onboarding

interface OnboardingStore {
    var isOnboarded: Boolean
}
