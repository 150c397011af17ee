/*
 * Rebuilds a ConfigData from a Parcel by reading tagged fields until the position reaches end. By
 * id it fills six ints, a boolean and a string, then passes them to the ConfigData constructor. A
 * field that is absent keeps its zero, false or null start value, and a repeated id keeps the last
 * value read.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;


public final class ConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.r(parcel);
    boolean flag = false;
    int first = 0;
    int second = 0;
    int third = 0;
    int fourth = 0;
    int fifth = 0;
    int sixth = 0;
    String text = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The id is the low 16 bits of the header: header 0x00030005 gives id 5. Any id outside 1..8
      // goes to q.
      switch (65535 & header) {
        case 1:
          first = SafeParcelReader.n(parcel, header);
          break;
        case 2:
          second = SafeParcelReader.n(parcel, header);
          break;
        case 3:
          third = SafeParcelReader.n(parcel, header);
          break;
        case 4:
          fourth = SafeParcelReader.n(parcel, header);
          break;
        case 5:
          fifth = SafeParcelReader.n(parcel, header);
          break;
        case 6:
          sixth = SafeParcelReader.n(parcel, header);
          break;
        case 7:
          flag = SafeParcelReader.k(parcel, header);
          break;
        case 8:
          text = SafeParcelReader.f(parcel, header);
          break;
        default:
          SafeParcelReader.q(parcel, header);
          break;
      }
    }
    // j gets the same end once the loop has reached it, before the object is built.
    SafeParcelReader.j(parcel, end);
    return new ConfigData(first, second, third, fourth, fifth, sixth, flag, text);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConfigData[size];
  }
}
