package graphics;

/** A bitmap image. */
public interface ImageBitmap {
}
