/*
 * Carries fourteen strings as a parcelable value and writes them to an Android Parcel in a fixed
 * field order. The constructor stores each argument unchanged in a final field. writeToParcel
 * emits the fields under ids 1 to 14, between two calls on b_2 that share the returned start
 * position. Rebuilding an instance from a parcel is left to CREATOR.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import androidx.savedstate.b_2;

public final class FourteenStringParcel extends AbstractSafeParcelable {
    /**
     * Android looks up the static CREATOR field of a Parcelable to rebuild instances from a
     * parcel.
     */
    public static final Parcelable.Creator<FourteenStringParcel> CREATOR = new FourteenStringParcelCreator();

    public final String text1;
    public final String text2;
    public final String text3;
    public final String text4;
    public final String text5;
    public final String text6;
    public final String text7;
    public final String text8;
    public final String text9;
    public final String text10;
    public final String text11;
    public final String text12;
    public final String text13;
    public final String text14;

    public FourteenStringParcel(String text1,
                                String text2,
                                String text3,
                                String text4,
                                String text5,
                                String text6,
                                String text7,
                                String text8,
                                String text9,
                                String text10,
                                String text11,
                                String text12,
                                String text13,
                                String text14) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed to the closing call at the end, so every field
        // write has to stay between these two calls.
        int start = b_2.x(parcel, 20293);
        // Field ids run 1 to 14 in step with text1 to text14; changing an id changes which field a
        // reader fills from that value.
        b_2.t(parcel, 1, this.text1, false);
        b_2.t(parcel, 2, this.text2, false);
        b_2.t(parcel, 3, this.text3, false);
        b_2.t(parcel, 4, this.text4, false);
        b_2.t(parcel, 5, this.text5, false);
        b_2.t(parcel, 6, this.text6, false);
        b_2.t(parcel, 7, this.text7, false);
        b_2.t(parcel, 8, this.text8, false);
        b_2.t(parcel, 9, this.text9, false);
        b_2.t(parcel, 10, this.text10, false);
        b_2.t(parcel, 11, this.text11, false);
        b_2.t(parcel, 12, this.text12, false);
        b_2.t(parcel, 13, this.text13, false);
        b_2.t(parcel, 14, this.text14, false);
        b_2.I(parcel, start);
    }
}
