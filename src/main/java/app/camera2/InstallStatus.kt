/*
 * Outcome of an AR install request: installed, requested or cancelled.
 */
package app.camera2

enum class InstallStatus { INSTALLED, INSTALL_REQUESTED, CANCELLED }
