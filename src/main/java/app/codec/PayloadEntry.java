package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of PayloadData, read through CREATOR. Its fields are not known here, so CREATOR skips
 * the whole object.
 */
public final class PayloadEntry {
    public static final Parcelable.Creator<PayloadEntry> CREATOR = new Parcelable.Creator<PayloadEntry>() {
        @Override
        public PayloadEntry createFromParcel(Parcel parcel) {
            parcel.setDataPosition(SafeParcelReader.r(parcel));
            return new PayloadEntry();
        }

        @Override
        public PayloadEntry[] newArray(int size) {
            return new PayloadEntry[size];
        }
    };
}
