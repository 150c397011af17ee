/*
 * Holds seven strings for share content and writes them to a Parcel as tagged fields with ids 2 to
 * 8. PayloadCreator reads this type through ShareDetails.CREATOR as its id 2.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareDetails extends parcelable.ParcelableBase {
  public static final Parcelable.Creator<ShareDetails> CREATOR = new ShareDetailsCreator();
  public String footer;
  public String iconUrl;
  public String imageUrl;
  public String label;
  public String linkUrl;
  public String subtitle;
  public String title;

  /**
   * Leaves every field null.
   */
  public ShareDetails() {
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = androidx.savedstate.b_2.x(parcel, 20293);
    // The ids follow field order: title 2, subtitle 3, imageUrl 4, linkUrl 5, iconUrl 6, label 7,
    // footer 8. Each call passes false.
    androidx.savedstate.b_2.t(parcel, 2, this.title, false);
    androidx.savedstate.b_2.t(parcel, 3, this.subtitle, false);
    androidx.savedstate.b_2.t(parcel, 4, this.imageUrl, false);
    androidx.savedstate.b_2.t(parcel, 5, this.linkUrl, false);
    androidx.savedstate.b_2.t(parcel, 6, this.iconUrl, false);
    androidx.savedstate.b_2.t(parcel, 7, this.label, false);
    androidx.savedstate.b_2.t(parcel, 8, this.footer, false);
    androidx.savedstate.b_2.I(parcel, start);
  }

  public ShareDetails(String title, String subtitle, String imageUrl, String linkUrl, String iconUrl, String label, String footer) {
    this.title = title;
    this.subtitle = subtitle;
    this.imageUrl = imageUrl;
    this.linkUrl = linkUrl;
    this.iconUrl = iconUrl;
    this.label = label;
    this.footer = footer;
  }
}
