package graphics;

/** Bitmap configs as numbers: 0 argb8888, 1 alpha8, 2 rgb565, 3 f16, 4 gpu. */
public final class BitmapConfigs {
    private BitmapConfigs() {
    }

    public static boolean matches(int config, int other) {
        return config == other;
    }
}
