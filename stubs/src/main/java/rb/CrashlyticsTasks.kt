// Stand-ins for the Crashlytics tasks the app queues on the background worker: s_2 writes a log
// line, t_2 records a non-fatal error, g_2 wraps a Runnable for the worker.
package rb

import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker
import com.google.firebase.crashlytics.internal.common.CrashlyticsController
import java.util.Date
import java.util.concurrent.Callable

class s_2(
    private val controller: CrashlyticsController,
    private val elapsed: Long,
    private val message: String,
) : Callable<Unit> {
    override fun call() = controller.writeToLog(elapsed, message)
}

class t_2(
    private val controller: CrashlyticsController,
    private val date: Date,
    private val throwable: Throwable,
    private val thread: Thread,
) : Runnable {
    override fun run() = controller.writeNonFatal(date, throwable, thread)
}

class g_2(
    worker: CrashlyticsBackgroundWorker,
    private val task: Runnable,
) : Callable<Unit> {
    override fun call() = task.run()
}
