package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * The configuration sent with each scan. It has no fields here: it writes an empty object, and
 * CREATOR skips whatever object it is given.
 */
public final class ScannerConfiguration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScannerConfiguration> CREATOR = new Parcelable.Creator<ScannerConfiguration>() {
        @Override
        public ScannerConfiguration createFromParcel(Parcel parcel) {
            parcel.setDataPosition(SafeParcelReader.r(parcel));
            return new ScannerConfiguration();
        }

        @Override
        public ScannerConfiguration[] newArray(int size) {
            return new ScannerConfiguration[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        androidx.savedstate.b_2.I(parcel, androidx.savedstate.b_2.x(parcel, 20293));
    }
}
