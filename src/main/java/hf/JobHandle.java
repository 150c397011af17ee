package hf;

import kotlinx.coroutines.Job;

/** A coroutine's job; Key.INSTANCE is the key it has in a coroutine context. */
public class JobHandle {
    public final Job job;

    public JobHandle(Job job) {
        this.job = job;
    }

    public static final class Key {
        public static final Key INSTANCE = new Key();

        private Key() {}
    }
}
