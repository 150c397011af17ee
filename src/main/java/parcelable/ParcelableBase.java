package parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Play services' AbstractSafeParcelable, as the parcel models of app.codec name it. */
public abstract class ParcelableBase extends AbstractSafeParcelable {
}
