/*
 * Holds five image-style metrics and writes them to a Parcel as tagged fields. Width, height and
 * depth use ids 2 to 4, timestamp id 5 and level id 6. MetricsInfoCreator reads back the same ids.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class MetricsInfo extends parcelable.ParcelableBase {
  public static final Parcelable.Creator<MetricsInfo> CREATOR = new MetricsInfoCreator();
  public int depth;
  public int height;
  public int level;
  public long timestamp;
  public int width;

  /**
   * Timestamp comes before level here, matching their ids 5 and 6.
   */
  public MetricsInfo(int width, int height, int depth, long timestamp, int level) {
    this.width = width;
    this.height = height;
    this.depth = depth;
    this.timestamp = timestamp;
    this.level = level;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = androidx.savedstate.b_2.x(parcel, 20293);
    int widthValue = this.width;
    // Each field is preceded by a call to C with its id and 4 or 8, matching the int or long
    // written next.
    androidx.savedstate.b_2.C(parcel, 2, 4);
    parcel.writeInt(widthValue);
    int heightValue = this.height;
    androidx.savedstate.b_2.C(parcel, 3, 4);
    parcel.writeInt(heightValue);
    int depthValue = this.depth;
    androidx.savedstate.b_2.C(parcel, 4, 4);
    parcel.writeInt(depthValue);
    long timestampValue = this.timestamp;
    androidx.savedstate.b_2.C(parcel, 5, 8);
    parcel.writeLong(timestampValue);
    int levelValue = this.level;
    androidx.savedstate.b_2.C(parcel, 6, 4);
    parcel.writeInt(levelValue);
    androidx.savedstate.b_2.I(parcel, start);
  }
}
