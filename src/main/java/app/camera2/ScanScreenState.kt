/*
 * Scanner screen states: hidden, idle, or scanning, whose optional ID and three flags default to
 * null and false.
 */
package app.camera2

sealed class ScanScreenState {
    object Hidden : ScanScreenState()

    data class Scanning(
        val extra: ScanId? = null,
        val isShutterEnabled: Boolean = false,
        val isHistoryEnabled: Boolean = false,
        val isCoachingOverlayVisible: Boolean = false,
    ) : ScanScreenState()

    object Idle : ScanScreenState()
}
