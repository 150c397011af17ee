// Stand-in for Play's in-app update API (needs the Play Store, which this host lacks): the update
// check finds no update, so no update flow starts.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AppUpdateManager internal constructor() {
    val appUpdateInfo: Task<AppUpdateInfo> = Tasks.forResult(AppUpdateInfo(updateAvailability = 1))

    fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        activity: Activity,
        options: AppUpdateOptions,
        requestCode: Int,
    ): Boolean = false
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context) = AppUpdateManager()
}

// Availability 1 is UPDATE_NOT_AVAILABLE, 2 UPDATE_AVAILABLE, 3 an update already in progress.
class AppUpdateInfo(private val updateAvailability: Int) {
    fun updateAvailability() = updateAvailability

    fun isUpdateTypeAllowed(appUpdateType: Int) = false
}

class AppUpdateOptions private constructor(val appUpdateType: Int, val allowAssetPackDeletion: Boolean) {
    class Builder internal constructor(private val appUpdateType: Int) {
        private var allowAssetPackDeletion = false

        fun setAllowAssetPackDeletion(allow: Boolean) = apply { allowAssetPackDeletion = allow }

        fun build() = AppUpdateOptions(appUpdateType, allowAssetPackDeletion)
    }

    companion object {
        @JvmStatic
        fun newBuilder(appUpdateType: Int) = Builder(appUpdateType)
    }
}
