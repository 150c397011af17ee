/*
 * Rebuilds an IntStringRecord from a parcel by reading tagged fields while the parcel position
 * stays below the bound returned by SafeParcelReader.r. Field id 1 fills the int and id 2 the
 * string, and any other id goes to SafeParcelReader.q.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;


public final class IntStringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        // Defaults stand when a field is absent: no id 1 yields 0 and no id 2 yields null, while a
        // repeated id keeps the last value read.
        int intValue = 0;
        String stringValue = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    intValue = SafeParcelReader.n(parcel, header);
                    break;
                case 2:
                    stringValue = SafeParcelReader.f(parcel, header);
                    break;
                default:
                    SafeParcelReader.q(parcel, header);
            }
        }

        // Takes the same end bound once the loop has run past it.
        SafeParcelReader.j(parcel, end);
        return new IntStringRecord(intValue, stringValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntStringRecord[size];
    }
}
