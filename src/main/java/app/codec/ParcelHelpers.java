package app.codec;

import android.os.IInterface;
import android.os.Parcel;

/** Parcel helpers of the scanner's binder calls. */
public final class ParcelHelpers {
    private ParcelHelpers() {}

    /** Writes the object's binder, or null for a null object. */
    public static void writeInterface(Parcel parcel, IInterface object) {
        parcel.writeStrongBinder(object == null ? null : object.asBinder());
    }
}
