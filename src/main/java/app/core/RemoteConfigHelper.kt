/*
 * Wraps the default Firebase Remote Config instance as a TimestampStore. The init block runs once,
 * on first use of the object, applying default fetch settings and storing the in-app defaults as
 * strings. getTimestamp reads a key as a long, taking the activated value first, then the stored
 * default, then 0; flush fetches with the stored minimum interval and then activates.
 */
package app.core

import android.util.Log
import app.core2.ApiDefaults
import app.core2.TimestampStore
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.tasks.await
import o8.y1_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import s7.j_2
import t1.f0_2

object RemoteConfigHelper : TimestampStore {

    val instance get() = this

    init {
        // Applies the default settings
        val configSettings = oc.d_2(oc.d_2.b_2(), null)
        val settingsConfig = getRemoteConfig()
        Tasks.call(settingsConfig.b, oc.b_2(settingsConfig, configSettings))

        // Stores the in-app defaults, converted to strings
        val remoteConfig = getRemoteConfig()
        val defaults = HashMap<String, String>()
        for (entry in ApiDefaults.defaultParams.entries) {
            val value: Any = entry.value
            // Byte arrays are decoded as UTF-8 text; every other value uses toString, so 5 is
            // stored as "5".
            if (value is ByteArray) {
                defaults[entry.key] = String(value)
            } else {
                defaults[entry.key] = value.toString()
            }
        }
        // A JSONException while building the container is logged and leaves container null, so no
        // defaults are stored.
        val container = try {
            val abtExperiments = JSONArray()
            val personalizationMetadata = JSONObject()
            pc.d_2(JSONObject(defaults), pc.d_2.f, abtExperiments, personalizationMetadata)
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult<Void>(null)
            null
        }
        if (container != null) {
            remoteConfig.e.c(container).onSuccessTask(f0_2.y)
        }
    }

    override fun getTimestamp(key: String): Long {
        val handler = getRemoteConfig().g
        // A missing activated container, or a key absent from it (getString throws), gives null
        // and falls through to the defaults.
        val activatedConfigs = pc.e_2.a(handler.c)
        var defaultValue: String? = null
        val activatedValue: String? = if (activatedConfigs != null) {
            try {
                activatedConfigs.b.getString(key)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        val configValue: y1_2
        if (activatedValue != null) {
            // Notifies the listeners that an activated value was read
            val latestConfigs = pc.e_2.a(handler.c)
            if (latestConfigs != null) {
                // Iterates under the listener collection's lock; each listener runs on executor b
                // with the key and the configs.
                synchronized(handler.a) {
                    for (listener in handler.a) {
                        handler.b.execute(m1.e_2(listener, key, latestConfigs))
                    }
                }
            }
            // The second argument tags the source: 2 for activated here, 1 for defaults, 0 when
            // neither has the key.
            configValue = y1_2(activatedValue, 2)
        } else {
            val defaultConfigs = pc.e_2.a(handler.d)
            if (defaultConfigs != null) {
                try {
                    defaultValue = defaultConfigs.b.getString(key)
                } catch (e: JSONException) {
                    // Falls back to the static value below
                }
            }
            if (defaultValue != null) {
                configValue = y1_2(defaultValue, 1)
            } else {
                Log.w(
                    "FirebaseRemoteConfig",
                    String.format(
                        "No value of type '%s' exists for parameter key '%s'.",
                        "FirebaseRemoteConfigValue", key
                    )
                )
                configValue = y1_2("", 0)
            }
        }
        // A source of 0 returns 0 straight away, since parsing the empty string would throw.
        if (configValue.b == 0) {
            return 0L
        }
        val stringValue = configValue.a()
        return try {
            // For example "42" gives 42, while "abc" becomes an IllegalArgumentException wrapping
            // the NumberFormatException.
            java.lang.Long.valueOf(stringValue)
        } catch (e: NumberFormatException) {
            throw IllegalArgumentException(
                String.format("[Value: %s] cannot be converted to a %s.", stringValue, "long"),
                e
            )
        }
    }

    override suspend fun flush() {
        getRemoteConfig().run {
            val fetchHandler = f

            // Minimum fetch interval in seconds from stored settings, with a_2.i passed as the
            // fallback.
            val rcInterval = fetchHandler.g.a.getLong(
                "minimum_fetch_interval_in_seconds",
                com.google.firebase.remoteconfig.internal.a_2.i
            )

            // Fetches, then activates the fetched values
            val task = fetchHandler.e.b()
                .continueWithTask(fetchHandler.c, j_2(fetchHandler, rcInterval))
                .onSuccessTask(f0_2.z)
                .onSuccessTask(b, oc.a_2(this, 0))

            // Suspends until fetch and activation finish; a failed task throws its exception out
            // of flush.
            task.await()
        }
    }


    /**
     * Returns the default remote config instance.
     */
    fun getRemoteConfig(): oc.c_2 {
        // FirebaseApp.getInstance throws IllegalStateException when the default app has not been
        // initialized.
        return FirebaseApp.getInstance().run {
            get(oc.g_2::class.java).c()
        }
    }
}
