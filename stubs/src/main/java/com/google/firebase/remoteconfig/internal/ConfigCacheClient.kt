// Stand-in for Remote Config's ConfigCacheClient: one set of values, kept in memory; c puts,
// b gets.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import pc.d_2

class ConfigCacheClient {
    @Volatile var container: d_2? = null

    fun c(configs: d_2): Task<d_2?> {
        container = configs
        return Tasks.forResult(configs)
    }

    fun b(): Task<d_2?> = Tasks.forResult(container)
}
