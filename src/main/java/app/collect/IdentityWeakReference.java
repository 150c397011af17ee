package app.collect;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

// Note: identity-based hashCode() and equals() for Throwables does not compare stack traces,
// throwable class, or any other state (such as suppressed exceptions), only reference identity.
public final class IdentityWeakReference extends WeakReference<Throwable> {

    public final int identityHash;

    public IdentityWeakReference(Throwable referent,
                          ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        // Captured at construction, so hashCode stays the same after the referent is cleared.
        this.identityHash = System.identityHashCode(referent);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        } else if (object.getClass() == IdentityWeakReference.class) {
            if (this == object) {
                return true;
            }
            IdentityWeakReference that = (IdentityWeakReference) object;
            // The hash is compared before get(). Two distinct references, both cleared, with equal
            // captured hashes compare equal, since null == null.
            return this.identityHash == that.identityHash && this.get() == that.get();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Stays stable for use as a hash key after the referent is collected.
        return identityHash;
    }
}
