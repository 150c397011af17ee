/*
 * Abstracts the AR install request so callers see only an InstallStatus.
 */
package app.camera2

interface ArInstaller {
    fun requestInstall(): InstallStatus
}
