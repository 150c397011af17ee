package app.core

import android.os.Bundle
import app.core2.Reporter
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger : Reporter {

    val instance get() = this

    // Lazily creates the shared analytics instance held by the analytics extension
    fun getAnalytics(): FirebaseAnalytics {
        // The outer check skips the lock once the instance exists; the inner check stops a thread
        // that waited on the lock from creating a second instance.
        if (lb.a_2.a == null) {
            synchronized(lb.a_2.b) {
                if (lb.a_2.a == null) {
                    lb.a_2.a = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                }
            }
        }
        return lb.a_2.a!!
    }

    // Logs an event named after the screen, with the screen name and class as parameters
    override fun report(screenName: String) {
        val analytics = getAnalytics()
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        bundle.putString("screen_class", screenName)
        analytics.a.d(null, screenName, bundle, false, true, null)
    }

    // Logs an event without parameters
    override fun reportError(eventName: String) {
        getAnalytics().a.d(null, eventName, Bundle(), false, true, null)
    }
}
