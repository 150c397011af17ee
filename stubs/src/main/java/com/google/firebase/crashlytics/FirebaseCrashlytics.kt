// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (offline: nothing is uploaded). Its core
// keeps the log lines and the recorded non-fatal errors it is handed, and prints them.
package com.google.firebase.crashlytics

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

class FirebaseCrashlytics(@JvmField val a: CrashlyticsCore) {
    companion object {
        private val shared by lazy { FirebaseCrashlytics(CrashlyticsCore()) }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
