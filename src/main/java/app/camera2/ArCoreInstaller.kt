/*
 * Asks ARCore to install or confirm its services, then maps the answer onto the app's
 * InstallStatus.
 */
package app.camera2

import android.app.Activity
import app.core2.logError
import com.google.ar.core.ArCoreApk
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException

class ArCoreInstaller(private val activityProvider: () -> Activity) : ArInstaller {
    override fun requestInstall(): InstallStatus =
        when (
            try {
                // The provider runs on every call, so it must yield a live Activity.
                ArCoreApk.getInstance().requestInstall(activityProvider(), false)
            } catch (e: UnavailableUserDeclinedInstallationException) {
                // Declines and incompatible devices are logged, not thrown; any result not mapped
                // below ends as CANCELLED.
                e.logError()
            } catch (e: UnavailableDeviceNotCompatibleException) {
                e.logError()
            }
        ) {
            ArCoreApk.InstallStatus.INSTALL_REQUESTED -> InstallStatus.INSTALL_REQUESTED
            ArCoreApk.InstallStatus.INSTALLED -> InstallStatus.INSTALLED
            else -> InstallStatus.CANCELLED
        }
}
