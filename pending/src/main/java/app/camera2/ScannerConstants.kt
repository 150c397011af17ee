package app.camera2

import app.composition.compositionConfig
import app.store.KeyValueMap

object ScannerConstants {
    init {
        // Read only so that compositionConfig is initialised before these maps.
        compositionConfig
    }

    val defaultsMap = KeyValueMap<String, Any>()
    val overridesMap = KeyValueMap<String, Any>()
}
