// Stand-in for Remote Config's fetch step (offline: nothing new is fetched, so the fetched values
// stay as they were).
package s7

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.a_2
import pc.d_2

class j_2(
    @Suppress("UNUSED_PARAMETER") fetchHandler: a_2,
    @Suppress("UNUSED_PARAMETER") minimumFetchIntervalInSeconds: Long,
) : Continuation<d_2?, Task<d_2?>> {
    override fun then(cached: Task<d_2?>): Task<d_2?> = cached
}
