package di.modules

import app.barcode.BarcodeScannerImpl as MlKitBarcodeDetector

class SingletonProvider : (dh.a_2, ah.a_2) -> Any {
    companion object {
        val instance = SingletonProvider()
    }

    /**
     * Ignores both arguments and always hands back the same MlKitBarcodeDetector object.
     */
    override fun invoke(p1: dh.a_2, p2: ah.a_2): Any {
        return MlKitBarcodeDetector
    }
}
