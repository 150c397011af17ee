/*
 * Fold step that keeps the first ThreadContextElement it meets and ignores every element after it,
 * giving null when there is none.
 */
package app.threading

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

class FirstElement : (ThreadContextElement<*>?, Element) -> ThreadContextElement<*>? {
    override operator fun invoke(previous: ThreadContextElement<*>?, element: Element): ThreadContextElement<*>? =
        previous
            ?: element as? ThreadContextElement<*>
}
