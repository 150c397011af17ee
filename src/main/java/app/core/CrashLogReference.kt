package app.core

import com.google.firebase.crashlytics.FirebaseCrashlytics
import rb.s_2

class CrashLogReference(private val receiver: FirebaseCrashlytics) : Function1<String, Unit> {

    // Queues the message for the crash log, stamped with the time since the core started
    override fun invoke(p0: String) {
        val core = receiver.a
        // Wall-clock milliseconds, so a clock change can make the elapsed value jump or go
        // negative.
        val elapsed = System.currentTimeMillis() - core.c
        val controller = core.f
        controller.d.b(s_2(controller, elapsed, p0))
    }

}
