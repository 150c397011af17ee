/*
 * Rebuilds a ContactInfo from a Parcel by reading tagged fields up to end. Ids 2 to 6 fill five
 * strings. Ids 7 and 8 each hold a nested SettingsBundle read through SettingsBundle.CREATOR.
 * Anything missing stays null.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;


public final class ContactCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.r(parcel);
    String first = null;
    String second = null;
    String third = null;
    String fourth = null;
    String fifth = null;
    SettingsBundle settingsBundle = null;
    SettingsBundle settingsBundle2 = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Only the low 16 bits of the header select the field. Id 1 is not handled here, so like any
      // other unknown id it goes to q.
      switch (65535 & header) {
        case 2:
          first = SafeParcelReader.f(parcel, header);
          break;
        case 3:
          second = SafeParcelReader.f(parcel, header);
          break;
        case 4:
          third = SafeParcelReader.f(parcel, header);
          break;
        case 5:
          fourth = SafeParcelReader.f(parcel, header);
          break;
        case 6:
          fifth = SafeParcelReader.f(parcel, header);
          break;
        case 7:
          // Ids 7 and 8 fill separate bundles, so their order in the constructor call must match
          // the ids.
          settingsBundle = SafeParcelReader.e(parcel, header, SettingsBundle.CREATOR);
          break;
        case 8:
          settingsBundle2 = SafeParcelReader.e(parcel, header, SettingsBundle.CREATOR);
          break;
        default:
          SafeParcelReader.q(parcel, header);
          break;
      }
    }
    SafeParcelReader.j(parcel, end);
    return new ContactInfo(first, second, third, fourth, fifth, settingsBundle, settingsBundle2);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ContactInfo[size];
  }
}
