package app.core

import com.google.firebase.crashlytics.FirebaseCrashlytics
import rb.g_2
import rb.t_2
import java.util.Date

class ExceptionRecordReference(private val receiver: FirebaseCrashlytics) : Function1<Throwable, Unit> {

    // Queues the exception as a non-fatal report on the background worker
    override fun invoke(p0: Throwable) {
        val controller = receiver.a.f
        // Thread and date are captured now, on the caller's thread, before the work is queued for
        // later.
        val thread = Thread.currentThread()
        val date = Date()
        val worker = controller.d
        val task = t_2(controller, date, p0, thread)
        worker.b(g_2(worker, task))
    }

}
