// Stand-in for Crashlytics' internal core, controller and background worker, under the member
// names the app calls: core.c is its start time, core.f its controller, controller.d its worker.
package com.google.firebase.crashlytics.internal.common

import java.util.Date
import java.util.concurrent.Callable

class CrashlyticsCore {
    @JvmField val c: Long = System.currentTimeMillis()
    @JvmField val f = CrashlyticsController()
}

class CrashlyticsController {
    @JvmField val d = CrashlyticsBackgroundWorker()

    // "<milliseconds since start> <message>", as the crash log file holds them.
    val logLines: MutableList<String> = mutableListOf()
    val nonFatals: MutableList<Throwable> = mutableListOf()

    fun writeToLog(elapsed: Long, message: String) {
        logLines += "$elapsed $message"
        println("Crashlytics log: $elapsed $message")
    }

    fun writeNonFatal(date: Date, throwable: Throwable, thread: Thread) {
        nonFatals += throwable
        println("Crashlytics non-fatal at $date on ${thread.name}: $throwable")
    }
}

// Runs each task at once, on the caller's thread.
class CrashlyticsBackgroundWorker {
    fun b(task: Callable<*>) {
        task.call()
    }
}
