package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of PayloadData, read through CREATOR. Its fields are not known here, so CREATOR skips
 * the whole object.
 */
public final class PayloadRecord {
    public static final Parcelable.Creator<PayloadRecord> CREATOR = new Parcelable.Creator<PayloadRecord>() {
        @Override
        public PayloadRecord createFromParcel(Parcel parcel) {
            parcel.setDataPosition(SafeParcelReader.r(parcel));
            return new PayloadRecord();
        }

        @Override
        public PayloadRecord[] newArray(int size) {
            return new PayloadRecord[size];
        }
    };
}
