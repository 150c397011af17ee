// Stand-in for Firebase Analytics' FirebaseAnalytics (offline: nothing is uploaded). Its
// measurement client `a` keeps the events it is handed, and prints them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    @JvmField val a = MeasurementClient()

    companion object {
        private val shared by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}

class MeasurementClient {
    val events: MutableList<Pair<String, Bundle>> = mutableListOf()

    // The logEvent the app calls: origin, name, parameters, then flags and a timestamp it leaves
    // to the client.
    fun d(origin: String?, name: String, params: Bundle, a: Boolean, b: Boolean, timestamp: Long?) {
        events += name to params
        println("Analytics event: $name $params")
    }
}
