/*
 * Holds one status code and writes it to a Parcel as tagged field id 1.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusInfo extends parcelable.ParcelableBase {
  public static final Parcelable.Creator<StatusInfo> CREATOR = new StatusInfoCreator();
  public final int statusCode;

  public StatusInfo(int statusCode) {
    this.statusCode = statusCode;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = androidx.savedstate.b_2.x(parcel, 20293);
    int code = this.statusCode;
    androidx.savedstate.b_2.C(parcel, 1, 4);
    parcel.writeInt(code);
    androidx.savedstate.b_2.I(parcel, start);
  }
}
