// Stand-in for CameraX's CameraRepository internals: its lock and de-initialisation completer.
package camerainternal;

public class CameraRegistry {
    public final Object lock = new Object();
    public Object deinitCompleter;
}
