/*
 * Rebuilds a TypedText from a Parcel. Until dataPosition reaches SafeParcelReader.r's bound, field
 * 1 fills the int and fields 2 to 4 fill three strings, which go to the constructor in id order.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;


public final class TypedTextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.r(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // The header's low 16 bits are the field id. Other ids go to q, and missing fields
            // stay 0 or null.
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.n(parcel, readInt);
            } else if (c == 2) {
                str = SafeParcelReader.f(parcel, readInt);
            } else if (c == 3) {
                str2 = SafeParcelReader.f(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.q(parcel, readInt);
            } else {
                str3 = SafeParcelReader.f(parcel, readInt);
            }
        }
        SafeParcelReader.j(parcel, r);
        return new TypedText(i, str, str2, str3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TypedText[i];
    }
}
