/*
 * Pair of callbacks for when a scan starts and stops.
 */
package app.camera2

interface ScanCallbacks {
    fun onStart()

    fun onStop()
}
