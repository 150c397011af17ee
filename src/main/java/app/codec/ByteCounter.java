/*
 * Counts the bytes written through an OutputStream and keeps none of them, so a caller can learn
 * an encoded size without storing the data. Every mode takes the same path in each write method.
 */
package app.codec;

import java.io.OutputStream;

/** Discards written data and only counts the bytes. */
public final class ByteCounter extends OutputStream {
  public final int mode;
  public long count;

  /**
   * Both branches set count to zero, so mode changes no starting state.
   */
  public ByteCounter(int mode) {
    this.mode = mode;
    if (mode == 1) {
      this.count = 0L;
    } else {
      this.count = 0L;
    }
  }

  @Override
  public final void write(int byteVal) {
    switch (this.mode) {
      case 0:
        this.count++;
        break;
      default:
        this.count++;
        break;
    }
  }

  @Override
  public final void write(byte[] bytes) {
    switch (this.mode) {
      case 0:
        this.count += bytes.length;
        break;
      default:
        this.count += bytes.length;
        break;
    }
  }

  @Override
  public final void write(byte[] bytes, int offset, int length) {
    switch (this.mode) {
      case 0:
        // The range must lie inside bytes, and end >= 0 catches int overflow. For example, offset
        // 1 with length Integer.MAX_VALUE wraps end negative and throws, leaving count unchanged.
        if (offset >= 0 && offset <= bytes.length && length >= 0) {
          int end = offset + length;
          if (end <= bytes.length && end >= 0) {
            this.count += length;
            break;
          }
        }
        throw new IndexOutOfBoundsException();
      default:
        if (offset >= 0 && offset <= bytes.length && length >= 0) {
          int end = offset + length;
          if (end <= bytes.length && end >= 0) {
            this.count += length;
            break;
          }
        }
        throw new IndexOutOfBoundsException();
    }
  }
}
