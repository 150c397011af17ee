package app.threading

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** The previous values of a context's thread elements, in update order. */
class ThreadState(val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any>(n)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    var index = 0
}

/** A marker with a name, for states that are no thread element values. */
class EmptyThreadContext(val symbol: String) {
    override fun toString() = "<$symbol>"
}
