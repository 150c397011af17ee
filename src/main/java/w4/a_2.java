package w4;

import androidx.core.graphics.ColorUtils;

/** Colour helpers: c = the colour with another alpha, a = one colour laid over another. */
public final class a_2 {
    private a_2() {}

    public static int c(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static int a(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
