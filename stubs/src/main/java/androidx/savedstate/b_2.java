// Stand-in for datatransport's Logging helper as the merged class names it: d = debug, f = error,
// i = info.
package androidx.savedstate;

import android.util.Log;

public final class b_2 {
    private b_2() {}

    public static void d(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }

    public static void f(String tag, String message, Throwable e) {
        Log.e("TRuntime." + tag, message, e);
    }

    public static void i(String tag, String message) {
        Log.i("TRuntime." + tag, message);
    }
}
