// Stand-in for ML Kit's reader of the app's version.
package common;

import android.content.Context;
import android.content.pm.PackageManager;

public final class VersionReader {
    private VersionReader() {}

    /** The app's version name, or "" when the package manager does not know it. */
    public static String read(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
