package graphics;

import android.graphics.Bitmap;

/** An image backed by an Android bitmap. */
public final class AndroidImageBitmap implements ImageBitmap {
    public final Bitmap bitmap;

    public AndroidImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
