/*
 * Parcelable latitude and longitude pair. writeToParcel writes latitude as field 2 and longitude
 * as field 3, and LatLngCreator reads these back through the two-argument constructor.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class LatLng extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LatLng> CREATOR = new LatLngCreator();
    public double latitude;
    public double longitude;

    /**
     * Leaves both coordinates at 0.0.
     */
    public LatLng() {
    }

    public LatLng(double d, double d2) {
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int x = androidx.savedstate.b_2.x(parcel, 20293);
        double d = this.latitude;
        // Field ids 2 and 3 must stay in step with LatLngCreator's cases; otherwise the values
        // would not reach the LatLng fields on read.
        androidx.savedstate.b_2.C(parcel, 2, 8);
        parcel.writeDouble(d);
        double d2 = this.longitude;
        androidx.savedstate.b_2.C(parcel, 3, 8);
        parcel.writeDouble(d2);
        androidx.savedstate.b_2.I(parcel, x);
    }
}
