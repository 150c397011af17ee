package g8;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Play services' AbstractSafeParcelable, as the parcel models of app.codec name it. */
public abstract class a_2 extends AbstractSafeParcelable {
}
