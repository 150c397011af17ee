/*
 * Wraps a Context to read package and application info through its PackageManager and to decide
 * whether the caller of the current Binder call is an instant app. Calls from this same process
 * reuse the cached check in ComposeHelpers, while calls from other processes resolve the caller's
 * uid to a package name first.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.RecentlyNonNull;

import platform.BuildChecks;

/** A class to help us access package info and application info. */
public class PackageHelper {

  public final Context context;

  public PackageHelper(@RecentlyNonNull Context context) {
    this.context = context;
  }

  @RecentlyNonNull
  public ApplicationInfo getApplicationInfo(
      @RecentlyNonNull String packageName, @RecentlyNonNull int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  @RecentlyNonNull
  public PackageInfo getPackageInfo(
      @RecentlyNonNull String packageName,
      @RecentlyNonNull int flags
      )
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }

  @RecentlyNonNull
  public boolean isCallerInstantApp() {
    // A caller in this process gets this app's own cached instant-app answer.
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      return ComposeHelpers.isInstantApp(context);
    }
    // Builds without instant-app support, and uids with no package name, both give false.
    if (BuildChecks.supportsInstantApps()) {
      String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (packageName != null) {
        return context.getPackageManager().isInstantApp(packageName);
      }
    }
    return false;
  }
}
