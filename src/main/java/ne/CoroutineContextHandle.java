/*
 * Wraps a CoroutineContext and looks up its Job. A job that can be completed by a call is wrapped
 * as a CompletableJobHandle, and any other job as a plain JobHandle.
 */
package ne;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

/** A coroutine context; get(hf.JobHandle.Key.INSTANCE) gives its job, or null. */
public final class CoroutineContextHandle {
    public final CoroutineContext context;

    public CoroutineContextHandle(CoroutineContext context) {
        this.context = context;
    }

    public hf.JobHandle get(hf.JobHandle.Key key) {
        Job job = context.get(Job.Key);
        // A context without a job gives null, not an empty handle.
        if (job == null) {
            return null;
        }
        return job instanceof CompletableJob ? new hf.CompletableJobHandle((CompletableJob) job) : new hf.JobHandle(job);
    }
}
