/*
 * Rebuilds a FourteenStringParcel from a safe-parcel object. After the header check it reads field
 * headers until the object's end, puts strings with ids 1 to 14 into slots 0 to 13 and skips other
 * ids.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a FourteenStringParcel: the strings under ids 1 to 14, as its writeToParcel writes them. */
public final class FourteenStringParcelCreator implements Parcelable.Creator<FourteenStringParcel> {
    @Override
    public FourteenStringParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        String[] texts = new String[14];
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a header are the field id, so id 7 lands in texts[6]; an id that
            // never appears leaves its slot null.
            int id = 65535 & header;
            if (id >= 1 && id <= 14) {
                texts[id - 1] = SafeParcelReader.f(parcel, header);
            } else {
                SafeParcelReader.q(parcel, header);
            }
        }
        SafeParcelReader.j(parcel, end);
        return new FourteenStringParcel(texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6],
                texts[7], texts[8], texts[9], texts[10], texts[11], texts[12], texts[13]);
    }

    @Override
    public FourteenStringParcel[] newArray(int size) {
        return new FourteenStringParcel[size];
    }
}
