/*
 * Rebuilds a SettingsBundle from a Parcel by reading tagged fields until the position reaches end.
 * Ids 2 to 7 fill six ints, id 8 a boolean and id 9 a string, in the same order the constructor
 * takes them. This layout is one id higher than ConfigCreator's for the same kinds of field.
 * Missing fields keep zero, false or null, and a repeated id keeps its last value.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;


public final class DeviceInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.r(parcel);
    int first = 0;
    int second = 0;
    int third = 0;
    int fourth = 0;
    int fifth = 0;
    int sixth = 0;
    boolean flag = false;
    String text = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch (65535 & header) {
        case 2:
          first = SafeParcelReader.n(parcel, header);
          break;
        case 3:
          second = SafeParcelReader.n(parcel, header);
          break;
        case 4:
          third = SafeParcelReader.n(parcel, header);
          break;
        case 5:
          fourth = SafeParcelReader.n(parcel, header);
          break;
        case 6:
          fifth = SafeParcelReader.n(parcel, header);
          break;
        case 7:
          sixth = SafeParcelReader.n(parcel, header);
          break;
        case 8:
          flag = SafeParcelReader.k(parcel, header);
          break;
        case 9:
          text = SafeParcelReader.f(parcel, header);
          break;
        // Ids outside 2..9 are handed to q.
        default:
          SafeParcelReader.q(parcel, header);
          break;
      }
    }
    SafeParcelReader.j(parcel, end);
    return new SettingsBundle(first, second, third, fourth, fifth, sixth, flag, text);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SettingsBundle[size];
  }
}
