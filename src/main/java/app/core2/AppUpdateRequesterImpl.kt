/*
 * Checks for an app update with the Play Core update manager and, when one qualifies, starts the
 * immediate update flow on the activity from activityProvider. request builds the manager from
 * that activity and fetches the update info. It then tests the info with isUpdateAvailable and
 * passes createUpdateOptions to the flow. Install errors are logged and not rethrown.
 */
package app.core2

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.ktx.requestAppUpdateInfo

class AppUpdateRequesterImpl(
    private val activityProvider: () -> Activity?,
) : AppUpdateRequester {
    override suspend fun request() {
        // activityProvider is called here and again below, and must return a non-null activity
        // both times. A null throws IllegalStateException, which the InstallException catch does
        // not handle.
        val appUpdateManager = AppUpdateManagerFactory.create(checkNotNull(activityProvider()))

        try {
            val appUpdateInfo = appUpdateManager.requestAppUpdateInfo()

            if (isUpdateAvailable(appUpdateInfo)) {
                log("app update available")
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    checkNotNull(activityProvider()),
                    createUpdateOptions(),
                    57
                )
            }
        } catch (exception: InstallException) {
            logError(exception)
        }
    }

    private fun createUpdateOptions() =
        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
            .setAllowAssetPackDeletion(true)
            .build()

    private fun isUpdateAvailable(appUpdateInfo: AppUpdateInfo) =
        (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) ||
                appUpdateInfo.updateAvailability() == 3

}
