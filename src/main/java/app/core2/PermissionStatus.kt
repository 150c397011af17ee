/*
 * Lists the three outcomes a permission check can resolve to in the app.
 */
package app.core2

sealed class PermissionStatus {
    object Granted : PermissionStatus()
    object ShowRationale : PermissionStatus()
    object PermanentlyDenied : PermissionStatus()
}
