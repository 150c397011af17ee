/*
 * Static forwards to the Play services SafeParcelReader, giving this package's creators one
 * short-named class to read fields through. Each read starts at the parcel's current position and
 * moves it past what it read.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Play services' SafeParcelReader under the short names this package's creators call it by:
 * r = validateObjectHeader, n = readInt, f = createString, q = skipUnknownField, j = ensureAtEnd,
 * k = readBoolean, l = readDouble, o = readLong, e = createParcelable, i = createTypedArray and
 * g = createStringArray.
 */
public final class SafeParcelReader {
    private SafeParcelReader() {}

    /**
     * Reads the object header and returns the position just past the object. Creators loop while
     * dataPosition is below it, and creators that know no fields jump straight to it.
     */
    public static int r(Parcel parcel) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int n(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
    }

    public static String f(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
    }

    /**
     * Moves past a field by the size in its header, so ids a creator does not handle are passed
     * over instead of misread.
     */
    public static void q(Parcel parcel, int header) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
    }

    /**
     * Throws if the position is not exactly at end, which catches a field that ran past the
     * object.
     */
    public static void j(Parcel parcel, int end) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static boolean k(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
    }

    public static double l(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readDouble(parcel, header);
    }

    public static long o(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong(parcel, header);
    }

    /** createParcelable, for creators of any result type: null when the field is empty. */
    public static <T> T e(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        // The header gives the field's size; start is taken after that size is read, so start +
        // size is the field's end.
        int size = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // After the creator runs, the position is set to start + size. The next field is then read
        // from the right place even if the creator stopped early or read too far.
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T[] i(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static String[] g(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringArray(parcel, header);
    }
}
