/*
 * Lifecycle events routed as actions, with Resume as the only one.
 */
package ai.dorrorix.scanner

import navigation.Action

sealed class LifecycleEvent : Action() {
    object Resume : LifecycleEvent()
}
