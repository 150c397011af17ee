// Stand-ins for Remote Config's ConfigContainer (d_2: the values as JSON in b, with the fetch
// time; f is the time given to in-app defaults) and its cache read (e_2.a).
package pc

import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class d_2(
    @JvmField val b: JSONObject,
    val fetchTime: Date,
    val abtExperiments: JSONArray,
    val personalizationMetadata: JSONObject,
) {
    companion object {
        @JvmField val f = Date(0L)
    }
}

object e_2 {
    fun a(cache: ConfigCacheClient): d_2? = cache.container
}
