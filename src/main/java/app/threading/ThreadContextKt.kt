/*
 * Saves and restores thread state for the ThreadContextElements in a coroutine context.
 * threadContextState summarizes the context. updateThreadContext applies every element and returns
 * what restoreThreadContext needs to undo them, so the two calls must be paired with the same
 * context.
 */
package app.threading

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_ELEMENTS_MARKER = EmptyThreadContext("NO_THREAD_ELEMENTS")

@JvmField
internal val COUNT_ELEMENTS: (Any?, Element) -> Any? = CountElements()
@JvmField
internal val FIRST_ELEMENT: (ThreadContextElement<*>?, Element) -> ThreadContextElement<*>? = FirstElement()
@JvmField
internal val UPDATE_STATE: (ThreadState, Element) -> ThreadState = UpdateState()

/**
 * Handles the three shapes that updateThreadContext returns: the no-elements marker, a ThreadState
 * for several elements, or the old value of a single element.
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_ELEMENTS_MARKER) return
    if (oldState is ThreadState) {
        // Restores in the reverse of the update order, so the element applied last is undone
        // first.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(
                context,
                oldState.values[i],
            )
        }
    } else {
        // Any other oldState is the saved value of a single element, so the paired context holds
        // exactly one element, which is found again here.
        val element = context.fold(
            null,
            FIRST_ELEMENT,
        ) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

internal fun threadContextState(context: CoroutineContext): Any {
    return context.fold(0, COUNT_ELEMENTS)!!
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is an earlier result of threadContextState, which avoids a second fold.
    val newState = oldState ?: threadContextState(context)
    return when {
        newState == 0 -> NO_ELEMENTS_MARKER

        newState is Int -> context.fold(
            ThreadState(context, newState),
            UPDATE_STATE,
        )

        else -> (newState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
