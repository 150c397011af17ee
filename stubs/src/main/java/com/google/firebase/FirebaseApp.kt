// Stand-in for Firebase's FirebaseApp: the default app, started by FirebaseInitProvider as in a
// real build, hands out its application context and its service components.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    private val components = HashMap<Class<*>, Any>()

    // Each component is built once, from this app.
    @Synchronized
    fun <T : Any> get(type: Class<T>): T = type.cast(
        components.getOrPut(type) { type.getConstructor(FirebaseApp::class.java).newInstance(this) }
    )!!

    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp =
            default ?: FirebaseApp(context.applicationContext ?: context).also { default = it }

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseApp = default ?: throw IllegalStateException(
            "Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first."
        )
    }
}
