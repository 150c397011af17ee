// Stand-in for datatransport's Logging helper as the merged class names it: d = debug, f = error,
// i = info; and for Play services' SafeParcelWriter: x = begin an object's header, C = a field's
// header, t = writeString, I = finish the object's header.
package androidx.savedstate;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class b_2 {
    private b_2() {}

    public static void d(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }

    public static void f(String tag, String message, Throwable e) {
        Log.e("TRuntime." + tag, message, e);
    }

    public static void i(String tag, String message) {
        Log.i("TRuntime." + tag, message);
    }

    /** Writes the header of field id with a size still to come; returns where the data starts. */
    public static int x(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void C(Parcel parcel, int id, int size) {
        if (size >= 65535) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    public static void t(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    /** Writes the size of the data that began at start (as x returned it) into its header. */
    public static void I(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
