// Stand-in for Remote Config's steps that end a task chain with an empty result.
package t1

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import pc.d_2

class f0_2 : SuccessContinuation<d_2?, Void?> {
    override fun then(result: d_2?): Task<Void?> = Tasks.forResult(null)

    companion object {
        @JvmField val y = f0_2()
        @JvmField val z = f0_2()
    }
}
