package dc;

import cc.d_2;

/** Where object encoders are registered for their types. */
public interface b_2 {
    <U> b_2 a(Class<U> type, d_2<? super U> encoder);
}
