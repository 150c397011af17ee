// Stand-in for Remote Config's ConfigFetchHandler (offline: a fetch finds nothing new): its
// executor (c), the fetched values (e) and the settings store (g, whose a is the preferences).
package com.google.firebase.remoteconfig.internal

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.Executor

class a_2(context: Context, @JvmField val c: Executor) {
    @JvmField val e = ConfigCacheClient()
    @JvmField val g = Settings(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE))

    class Settings(@JvmField val a: SharedPreferences)

    /** The fetch response. */
    class a_3

    companion object {
        // Twelve hours
        const val i = 43200L
    }
}
