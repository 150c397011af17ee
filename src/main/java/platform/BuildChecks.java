package platform;

import android.os.Build;

public final class BuildChecks {
    private BuildChecks() {
    }

    /** The platform answers instant-app queries from Android 8.0 (API 26) on. */
    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
