// Stand-in for CameraX's DeferrableSurface internals: a = its lock, d = its termination completer.
package camerainternal;

public class DeferrableSurface {
    public final Object a = new Object();
    public Object d;
}
