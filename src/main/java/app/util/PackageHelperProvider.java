/*
 * Keeps one PackageHelper in the shared instance, created under that instance's lock on the first
 * request. The helper holds the application context when one exists, else the given context; later
 * calls get the same helper whatever context they pass.
 */
package app.util;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

/** Creates an instance of {@link PackageHelper}. */
public class PackageHelperProvider {

  public static PackageHelperProvider instance = new PackageHelperProvider();

  public PackageHelper packageHelper;

  public PackageHelperProvider() {
    packageHelper = null;
  }

  @RecentlyNonNull
  public static PackageHelper getPackageHelper(@RecentlyNonNull Context context) {
    PackageHelperProvider provider = instance;
    synchronized (provider) {
      if (provider.packageHelper == null) {
        Context applicationContext =
            context.getApplicationContext() != null ? context.getApplicationContext() : context;
        provider.packageHelper = new PackageHelper(applicationContext);
      }
      return provider.packageHelper;
    }
  }
}
