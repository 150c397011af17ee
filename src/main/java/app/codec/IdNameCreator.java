/*
 * Rebuilds an IdName from a Parcel. Header ints are read until dataPosition reaches the bound from
 * SafeParcelReader.r; field 2 fills the int, field 3 fills the string, and other ids go to q.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;


public final class IdNameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.r(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id, and a field that never
            // appears stays 0 or null.
            char c = (char) readInt;
            if (c == 2) {
                i = SafeParcelReader.n(parcel, readInt);
            } else if (c != 3) {
                SafeParcelReader.q(parcel, readInt);
            } else {
                str = SafeParcelReader.f(parcel, readInt);
            }
        }
        SafeParcelReader.j(parcel, r);
        return new IdName(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IdName[i];
    }
}
