package app.scanner.di

import app.camera2.ScannerConstants

/**
 * The AR metadata sent once with each picture: the camera's lens values and the final size, as the
 * camera last wrote them to ScannerConstants.overridesMap. Each read sees the latest values.
 */
object DefaultSettingsProvider : AbstractMap<String, Any?>() {
    override val entries: Set<Map.Entry<String, Any?>> get() = ScannerConstants.overridesMap.get().data.entries
}
