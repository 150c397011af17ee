package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of PayloadData, read through CREATOR. Its fields are not known here, so CREATOR skips
 * the whole object.
 */
public final class HashUtil {
    public static final Parcelable.Creator<HashUtil> CREATOR = new Parcelable.Creator<HashUtil>() {
        @Override
        public HashUtil createFromParcel(Parcel parcel) {
            parcel.setDataPosition(SafeParcelReader.r(parcel));
            return new HashUtil();
        }

        @Override
        public HashUtil[] newArray(int size) {
            return new HashUtil[size];
        }
    };
}
