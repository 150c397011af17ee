package hf;

import kotlinx.coroutines.CompletableJob;

/** A job that is completed by a call. */
public final class CompletableJobHandle extends JobHandle {
    public CompletableJobHandle(CompletableJob job) {
        super(job);
    }

    public boolean complete() {
        return ((CompletableJob) job).complete();
    }
}
