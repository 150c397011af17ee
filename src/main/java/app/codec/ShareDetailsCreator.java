/*
 * Rebuilds a ShareDetails from a Parcel. Header ints are read until dataPosition reaches
 * SafeParcelReader.r's bound, and field ids 2 through 8 each fill one of seven strings.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;


public final class ShareDetailsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.r(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // The char cast takes the header's low 16 bits as the field id, so any id outside 2 to
            // 8 falls to default.
            switch ((char) readInt) {
                case 2:
                    str = SafeParcelReader.f(parcel, readInt);
                    break;
                case 3:
                    str2 = SafeParcelReader.f(parcel, readInt);
                    break;
                case 4:
                    str3 = SafeParcelReader.f(parcel, readInt);
                    break;
                case 5:
                    str4 = SafeParcelReader.f(parcel, readInt);
                    break;
                case 6:
                    str5 = SafeParcelReader.f(parcel, readInt);
                    break;
                case 7:
                    str6 = SafeParcelReader.f(parcel, readInt);
                    break;
                case 8:
                    str7 = SafeParcelReader.f(parcel, readInt);
                    break;
                // Unknown ids go to q instead of being read as strings, and any field that never
                // appears leaves its string null.
                default:
                    SafeParcelReader.q(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.j(parcel, r);
        // Arguments follow field id order: str is field 2 and str7 is field 8. A repeated id keeps
        // the last value read.
        return new ShareDetails(str, str2, str3, str4, str5, str6, str7);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ShareDetails[i];
    }
}
