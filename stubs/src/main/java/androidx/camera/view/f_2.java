// Stand-in for camera-view's package-private TextureViewImplementation: j = its next-frame completer.
package androidx.camera.view;

import java.util.concurrent.atomic.AtomicReference;

public class f_2 {
    public final AtomicReference<Object> j = new AtomicReference<>();
}
