// Stand-in for camera-view's PreviewView as the merged class names it: e_2 = its StreamState.
package androidx.camera.view;

public final class c_2 {
    private c_2() {}

    public enum e_2 { IDLE, STREAMING }
}
