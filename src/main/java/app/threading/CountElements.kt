/*
 * Fold step that counts ThreadContextElements. Starting from 0, the result is 0 when there are
 * none, the element itself when there is one, and a count from two on. Three elements give 0, then
 * the element A, then 2, then 3.
 */
package app.threading

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

class CountElements : (Any?, Element) -> Any? {
    override operator fun invoke(countOrElement: Any?, element: Element): Any? {
        if (element !is ThreadContextElement<*>) return countOrElement
        // An accumulator that is not an Int is the single element seen so far, so it counts as 1.
        val count = countOrElement as? Int ?: 1

        return if (count == 0) {
            element
        } else {
            count + 1
        }
    }
}
