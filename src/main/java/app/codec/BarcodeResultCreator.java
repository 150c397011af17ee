package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a BarcodeResult from the scanner's reply. Its fields have no ids here, so the object is
 * skipped and the result's values stay unset.
 */
public final class BarcodeResultCreator implements Parcelable.Creator<BarcodeResult> {
    @Override
    public BarcodeResult createFromParcel(Parcel parcel) {
        parcel.setDataPosition(SafeParcelReader.r(parcel));
        return new BarcodeResult(new BarcodeResultBuilder());
    }

    @Override
    public BarcodeResult[] newArray(int size) {
        return new BarcodeResult[size];
    }
}
