/*
 * Rebuilds a StringPairRecord from a parcel while the parcel position stays below the bound
 * returned by SafeParcelReader.r. Field id 1 fills slot 0 and id 2 fills slot 1, and other ids go
 * to SafeParcelReader.q.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;


public final class StringPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // An absent field leaves its slot null, and a repeated id keeps the last value read.
        String[] values = new String[2];

        int end = SafeParcelReader.r(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    values[0] = SafeParcelReader.f(parcel, header);
                    break;
                case 2:
                    values[1] = SafeParcelReader.f(parcel, header);
                    break;
                default:
                    SafeParcelReader.q(parcel, header);
                    break;
            }
        }

        SafeParcelReader.j(parcel, end);
        return new StringPairRecord(values[0], values[1]);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPairRecord[size];
    }
}
