/*
 * Rebuilds a StatusInfo from a Parcel by reading only id 1 as the status code. Every other id goes
 * to q.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;


public final class StatusInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.r(parcel);
    int statusCode = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      if ((header & 65535) != 1) {
        SafeParcelReader.q(parcel, header);
      } else {
        // A repeated id 1 overwrites the earlier value, and if id 1 is absent the code stays 0.
        statusCode = SafeParcelReader.n(parcel, header);
      }
    }
    SafeParcelReader.j(parcel, end);
    return new StatusInfo(statusCode);
  }

  @Override
  public final Object[] newArray(int size) {
    return new StatusInfo[size];
  }
}
