/*
 * Lists the walkthrough screens in the order runOnboarding shows them.
 */
package onboarding

enum class OnboardingStep {
    INTRO,
    FIRST_STEP,
    SECOND_STEP,
    THIRD_STEP
}
