package ne;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

/** A coroutine context; get(hf.e1_2.b_2.t) gives its job, or null. */
public final class f_2 {
    public final CoroutineContext context;

    public f_2(CoroutineContext context) {
        this.context = context;
    }

    public hf.e1_2 get(hf.e1_2.b_2 key) {
        Job job = context.get(Job.Key);
        if (job == null) {
            return null;
        }
        return job instanceof CompletableJob ? new hf.t_2((CompletableJob) job) : new hf.e1_2(job);
    }
}
