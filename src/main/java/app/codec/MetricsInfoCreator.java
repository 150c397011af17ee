/*
 * Rebuilds a MetricsInfo from a Parcel by reading tagged fields up to end. Ids 2 to 4 and 6 fill
 * ints and id 5 fills the long timestamp. Absent fields stay 0, and a repeated id keeps its last
 * value.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;


public final class MetricsInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.r(parcel);
    int width = 0;
    int height = 0;
    int depth = 0;
    int level = 0;
    long timestamp = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      int fieldId = 65535 & header;
      if (fieldId == 2) {
        width = SafeParcelReader.n(parcel, header);
      } else if (fieldId == 3) {
        height = SafeParcelReader.n(parcel, header);
      } else if (fieldId == 4) {
        depth = SafeParcelReader.n(parcel, header);
      } else if (fieldId == 5) {
        timestamp = SafeParcelReader.o(parcel, header);
      } else if (fieldId != 6) {
        SafeParcelReader.q(parcel, header);
      } else {
        level = SafeParcelReader.n(parcel, header);
      }
    }
    SafeParcelReader.j(parcel, end);
    return new MetricsInfo(width, height, depth, timestamp, level);
  }

  @Override
  public final Object[] newArray(int size) {
    return new MetricsInfo[size];
  }
}
