/*
 * Runs a four-step walkthrough. After reporting its start, one child coroutine sets stepState to
 * each OnboardingStep in turn and waits for a SelectNext action before moving on, then reports
 * completion after the last step. A second child waits for SelectBack, and completion handlers
 * make whichever child ends first cancel the other. coroutineScope returns only after both
 * children have ended.
 */
package onboarding

import ai.dorrorix.scanner.HelpAction
import app.core2.Reporter as Analytics
import navigation.Action as ScannerEvent
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun runOnboarding(
    actions: Flow<ScannerEvent>,
    stepState: MutableStateFlow<OnboardingStep>,
    analytics: Analytics,
): DisposableHandle = coroutineScope {
    analytics.report("onboarding")
    val helpJob = launch {
        stepState.value = OnboardingStep.INTRO
        actions.filterIsInstance<HelpAction.SelectNext>().first()

        stepState.value = OnboardingStep.FIRST_STEP
        actions.filterIsInstance<HelpAction.SelectNext>().first()

        stepState.value = OnboardingStep.SECOND_STEP
        actions.filterIsInstance<HelpAction.SelectNext>().first()

        stepState.value = OnboardingStep.THIRD_STEP
        actions.filterIsInstance<HelpAction.SelectNext>().first()

        analytics.report("finish_onboarding")

        // Cancels this coroutine's own scope after the final report, which runs its completion
        // handler and so cancels the back watcher.
        cancel()
    }
    // A back action ends the walkthrough; each job cancels the other once it completes.
    val cancelJob = launch { actions.filterIsInstance<HelpAction.SelectBack>().first() }
    helpJob.invokeOnCompletion { cancelJob.cancel() }
    cancelJob.invokeOnCompletion { helpJob.cancel() }
}
