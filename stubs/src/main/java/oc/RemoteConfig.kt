// Stand-in for Firebase Remote Config (offline: nothing is fetched, so values are the in-app
// defaults), under the names the app calls: c_2 is FirebaseRemoteConfig, d_2 its settings (b_2
// their builder), g_2 the component that holds the default instance; a_2 and b_2 are its
// activate and set-settings steps.
package oc

import android.content.Context
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class c_2(context: Context) {
    // Runs each step at once, on the caller's thread.
    @JvmField val b = Executor { it.run() }
    // Defaults, fetched and activated values
    @JvmField val e = ConfigCacheClient()
    @JvmField val f = com.google.firebase.remoteconfig.internal.a_2(context, b)
    // Listeners run on a worker thread
    @JvmField val g = ConfigGetParameterHandler(Executors.newSingleThreadExecutor(), ConfigCacheClient(), e)
}

class d_2(builder: b_2, @Suppress("UNUSED_PARAMETER") marker: Any?) {
    val minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds

    class b_2 {
        var minimumFetchIntervalInSeconds = com.google.firebase.remoteconfig.internal.a_2.i
    }
}

class g_2(app: FirebaseApp) {
    private val default by lazy { c_2(app.applicationContext) }

    fun c(): c_2 = default
}

// Stores the settings, as setConfigSettingsAsync does.
class b_2(private val remoteConfig: c_2, private val settings: d_2) : Callable<Void?> {
    override fun call(): Void? {
        remoteConfig.f.g.a.edit()
            .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
            .commit()
        return null
    }
}

// Activates the fetched values, if any; the result tells whether anything was activated.
class a_2(private val remoteConfig: c_2, @Suppress("UNUSED_PARAMETER") kind: Int) : SuccessContinuation<Void?, Boolean> {
    override fun then(unused: Void?): Task<Boolean> {
        val fetched = remoteConfig.f.e.container ?: return Tasks.forResult(false)
        remoteConfig.g.c.container = fetched
        remoteConfig.f.e.container = null
        return Tasks.forResult(true)
    }
}
