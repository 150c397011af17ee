/*
 * Reads a LatLng back from a Parcel until dataPosition reaches SafeParcelReader.r's bound. Field 2
 * becomes latitude and field 3 becomes longitude, the same ids LatLng.writeToParcel writes.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;


public final class LatLngCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.r(parcel);
        double d = 0.0;
        double d2 = 0.0;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // The header's low 16 bits are the field id. Ids other than 2 and 3 go to q, and a
            // missing coordinate stays 0.0.
            char c = (char) readInt;
            if (c == 2) {
                d = SafeParcelReader.l(parcel, readInt);
            } else if (c != 3) {
                SafeParcelReader.q(parcel, readInt);
            } else {
                d2 = SafeParcelReader.l(parcel, readInt);
            }
        }
        SafeParcelReader.j(parcel, r);
        return new LatLng(d, d2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LatLng[i];
    }
}
