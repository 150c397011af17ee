// Stand-in for Play's in-app update Kotlin extension.
package com.google.android.play.core.ktx

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.tasks.await

suspend fun AppUpdateManager.requestAppUpdateInfo(): AppUpdateInfo = appUpdateInfo.await()
