package wrapping;

import android.os.IBinder;
import android.os.IInterface;

/** Play services' object wrapper as a binder interface: the image a scan call carries. */
public interface WrappedObject extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    final class Stub {
        private Stub() {}

        /** The local object when the binder is in this process, else a wrapper of the binder. */
        public static WrappedObject asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof WrappedObject ? (WrappedObject) local : () -> binder;
        }
    }
}
