/*
 * Rebuilds a PayloadData from a Parcel by reading tagged fields up to end. Id 2 is a nested
 * ShareDetails. Ids 3 and 4 are strings, id 7 is a String array, and ids 5, 6 and 8 are typed
 * arrays read through each element type's CREATOR. Any field that is missing stays null.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;


public final class PayloadCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.r(parcel);
    ShareDetails shareDetails = null;
    String firstText = null;
    String secondText = null;
    PayloadEntry[] entries = null;
    HashUtil[] hashUtilArr = null;
    String[] strings = null;
    PayloadRecord[] records = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch (65535 & header) {
        case 2:
          // ShareDetails.CREATOR rebuilds this nested object.
          shareDetails = SafeParcelReader.e(parcel, header, ShareDetails.CREATOR);
          break;
        case 3:
          firstText = SafeParcelReader.f(parcel, header);
          break;
        case 4:
          secondText = SafeParcelReader.f(parcel, header);
          break;
        case 5:
          // Each array kind passes its own element CREATOR, so a new id needs its matching
          // creator.
          entries = SafeParcelReader.i(parcel, header, PayloadEntry.CREATOR);
          break;
        case 6:
          hashUtilArr = SafeParcelReader.i(parcel, header, HashUtil.CREATOR);
          break;
        case 7:
          strings = SafeParcelReader.g(parcel, header);
          break;
        case 8:
          records = SafeParcelReader.i(parcel, header, PayloadRecord.CREATOR);
          break;
        default:
          // Ids outside 2..8 go to q, and a repeated id overwrites the earlier value.
          SafeParcelReader.q(parcel, header);
          break;
      }
    }
    SafeParcelReader.j(parcel, end);
    return new PayloadData(shareDetails, firstText, secondText, entries, hashUtilArr, strings, records);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PayloadData[size];
  }
}
