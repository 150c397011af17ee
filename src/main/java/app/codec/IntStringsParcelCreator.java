/*
 * Rebuilds an IntStringsParcel by reading headers until the object's end. It takes the int under
 * id 1 as the count and the strings under ids 2 to 4, skips other ids, then checks that reading
 * stopped exactly at the end.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads an IntStringsParcel: the count under id 1 and the strings under ids 2 to 4. */
public final class IntStringsParcelCreator implements Parcelable.Creator<IntStringsParcel> {
    @Override
    public IntStringsParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        int count = 0;
        String[] texts = new String[3];
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = 65535 & header;
            if (id == 1) {
                count = SafeParcelReader.n(parcel, header);
            } else if (id >= 2 && id <= 4) {
                // Id 2 goes to texts[0] and id 4 to texts[2]; a missing field leaves count at 0 or
                // its string null.
                texts[id - 2] = SafeParcelReader.f(parcel, header);
            } else {
                SafeParcelReader.q(parcel, header);
            }
        }
        SafeParcelReader.j(parcel, end);
        return new IntStringsParcel(count, texts[0], texts[1], texts[2]);
    }

    @Override
    public IntStringsParcel[] newArray(int size) {
        return new IntStringsParcel[size];
    }
}
