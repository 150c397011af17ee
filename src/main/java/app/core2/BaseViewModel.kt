/*
 * Gives view models an action stream that onAction fills from viewModelScope. A collector started
 * at construction logs each action and skips one equal to the previous.
 */
package app.core2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class BaseViewModel<Action>: ViewModel() {
    /**
     * With no replay, later subscribers miss past actions. With one buffer slot and DROP_OLDEST,
     * emit never suspends, and a slow collector loses the oldest pending action.
     */
    val actions: MutableSharedFlow<Action> = MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        actions
            .distinctUntilChanged()
            .onEach { log(it) }
            .launchIn(viewModelScope)
    }

    fun onAction(action: Action) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }
}
