/*
 * Supplies a Koin definition function that ignores its scope and parameters and always returns the
 * MlKitBarcodeDetector object.
 */
package di.modules

import app.barcode.BarcodeScannerImpl as MlKitBarcodeDetector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingletonProvider : (Scope, ParametersHolder) -> Any {
    companion object {
        val instance = SingletonProvider()
    }

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return MlKitBarcodeDetector
    }
}
