/*
 * Sends logs and errors to replaceable sinks that default to stdout and stack traces.
 */
package app.core2

var logSink: (String) -> Unit = { content -> println(content) }

var errorSink: (Throwable) -> Unit = { throwable -> throwable.printStackTrace() }

fun log(o: Any?) {
    logSink("appco  $o".trim())
}

fun logError(throwable: Throwable) {
    errorSink(throwable)
}

@JvmName("logThrowable")
fun Throwable.logError() = logError(this)
