/*
 * Fold step that applies each ThreadContextElement to the current thread in context order. It
 * records the element and its previous value in the next free slots of the ThreadState.
 */
package app.threading

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

class UpdateState : (ThreadState, Element) -> ThreadState {
    override operator fun invoke(state: ThreadState, element: Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            element as ThreadContextElement<Any?>

            // The returned value is what restoreThreadContext later hands back to this element.
            val oldValue = element.updateThreadContext(state.context)
            val i = state.index
            state.values[i] = oldValue
            state.elements[i] = element
            state.index = i + 1
        }

        return state
    }
}
