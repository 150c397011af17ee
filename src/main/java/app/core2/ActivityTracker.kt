/*
 * Tracks the app's current ComponentActivity through lifecycle callbacks registered at
 * construction. Creating or resuming an app activity sets currentActivity, and destroying that
 * same instance clears it. Activities from other packages are ignored. Readers may therefore get
 * null before the first app activity exists or after it is destroyed.
 */
package app.core2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity

class ActivityTracker(
    application: Application,
) {
    /**
     * Holds the last app activity that was created or resumed, until that exact instance is
     * destroyed.
     */
    var currentActivity: ComponentActivity? = null

    init {
        application.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    if (isAppActivity(activity)) {
                        log("activity ${activity::class.simpleName} created")
                        // An app activity that is not a ComponentActivity sets currentActivity to
                        // null.
                        currentActivity = activity as? ComponentActivity
                    }
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                    if (isAppActivity(activity)) {
                        log("activity ${activity::class.simpleName} resumed")
                        // When a later activity closes and an earlier one resumes, the earlier one
                        // becomes current again.
                        currentActivity = activity as? ComponentActivity
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    if (isAppActivity(activity)) {
                        log("activity ${activity::class.simpleName} paused")
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                    // No package check is needed here: only app activities are ever stored, so no
                    // other activity can match.
                    if (activity == currentActivity) {
                        log("activity ${activity::class.simpleName} recycled")
                        currentActivity = null
                    }
                }
            }
        )
    }

}

// Only activities from the app's own package are tracked.
private fun isAppActivity(activity: Activity): Boolean {
    return activity.javaClass.name.startsWith("ai.dorrorix")
}
