// Stand-in for camera-view's package-private PreviewStreamStateObserver: a = update the stream state.
package androidx.camera.view;

public class a_2 {
    public volatile c_2.e_2 state = c_2.e_2.IDLE;

    public void a(c_2.e_2 streamState) {
        state = streamState;
    }
}
