// Stand-in for ML Kit's MlKitContext: the registry its components are looked up in.
package runtime

import clients.ScannerFactory

class VisionContext private constructor() {
    private val components: Map<Class<*>, Any> = mapOf(ScannerFactory::class.java to ScannerFactory())

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = components[type] as T

    companion object {
        private val shared by lazy { VisionContext() }
        fun getInstance(): VisionContext = shared
    }
}
