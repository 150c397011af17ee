package app.codec;

import android.os.Parcelable;

/** What DeviceInfoCreator reads: six ints under ids 2 to 7, a flag under id 8 and a string under id 9. */
public final class SettingsBundle {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SettingsBundle> CREATOR = new DeviceInfoCreator();

    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;
    public final boolean flag;
    public final String text;

    public SettingsBundle(int first, int second, int third, int fourth, int fifth, int sixth, boolean flag, String text) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flag = flag;
        this.text = text;
    }
}
