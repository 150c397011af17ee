/*
 * Choices after a failure: go back or retake, neither carrying data.
 */
package ai.dorrorix.scanner

import navigation.Action

sealed class FailureAction : Action() {

    object SelectBack : FailureAction()

    object SelectRetake : FailureAction()
}
