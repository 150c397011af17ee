/*
 * Adds an observable state flow to the action-based base view model.
 */
package app.core2

import kotlinx.coroutines.flow.StateFlow

abstract class StatefulViewModel<State, Action> : BaseViewModel<Action>() {
    abstract val state: StateFlow<State>
}
