package hf;

import kotlinx.coroutines.CompletableJob;

/** A job that is completed by a call: r = complete. */
public final class t_2 extends e1_2 {
    public t_2(CompletableJob job) {
        super(job);
    }

    public boolean r() {
        return ((CompletableJob) job).complete();
    }
}
