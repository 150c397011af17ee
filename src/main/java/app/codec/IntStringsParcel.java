/*
 * Carries one int and three strings and writes them to a Parcel as fields 1 to 4. The writes sit
 * between two b_2 calls that share the returned start position.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import androidx.savedstate.b_2;

public final class IntStringsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntStringsParcel> CREATOR = new IntStringsParcelCreator();

    public final int count;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public IntStringsParcel(int count, String firstText, String secondText, String thirdText) {
        this.count = count;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = b_2.x(parcel, 20293);
        // The int is written straight through parcel.writeInt right after this call, and the 4
        // here equals the byte size of a Java int.
        b_2.C(parcel, 1, 4);
        parcel.writeInt(this.count);
        b_2.t(parcel, 2, this.firstText, false);
        b_2.t(parcel, 3, this.secondText, false);
        b_2.t(parcel, 4, this.thirdText, false);
        b_2.I(parcel, start);
    }
}
