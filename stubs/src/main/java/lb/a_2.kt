// Stand-in for the holder behind Firebase Analytics' `Firebase.analytics` extension: the shared
// instance (a) and the lock (b) that guards its creation.
package lb

import com.google.firebase.analytics.FirebaseAnalytics

object a_2 {
    @JvmField @Volatile var a: FirebaseAnalytics? = null
    @JvmField val b = Any()
}
