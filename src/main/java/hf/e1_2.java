package hf;

import kotlinx.coroutines.Job;

/** A coroutine's job; b_2.t is the key it has in a coroutine context. */
public class e1_2 {
    public final Job job;

    public e1_2(Job job) {
        this.job = job;
    }

    public static final class b_2 {
        public static final b_2 t = new b_2();

        private b_2() {}
    }
}
