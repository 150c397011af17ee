package app.camera2

import app.store.KeyValueMap

object ScannerConstants {
    val defaultsMap = KeyValueMap<String, Any>()
    val overridesMap = KeyValueMap<String, Any>()

    /** The measurement values (defaultsMap) and camera values (overridesMap), as the overlay reads them. */
    val measurementInfo get() = defaultsMap
    val cameraInfo get() = overridesMap
}
