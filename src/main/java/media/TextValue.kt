package media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A [Parcelable] text value, currently only [TextValue.CharSequenceText].
 */
sealed class TextValue : Parcelable {

    /**
     * A [TextValue] which holds a [CharSequence]. It is written to a parcel with
     * [android.text.TextUtils], so spans that are parcelable are kept.
     *
     * @property charSequence The held text.
     */
    @Parcelize
    internal data class CharSequenceText internal constructor(
        val charSequence: CharSequence
    ) : TextValue() {

        /**
         * Replaces the generated data-class string; the label reads CharSequence rather than
         * CharSequenceText, and the full text is printed.
         */
        override fun toString(): String = "CharSequence(charSequence=$charSequence)"
    }
}
