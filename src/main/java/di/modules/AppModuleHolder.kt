package di.modules

import app.barcode.Detector

object AppModuleHolder {
    val appModule: zg.a_2 = lf.g_2.i(false, { module: zg.a_2 ->
        val scopeQualifier = ch.b_2.f
        // Detector is bound without its own qualifier, so any Detector request resolves to
        // MlKitBarcodeDetector.
        val definition = wg.a_2(
            scopeQualifier,
            Detector::class,
            null,
            SingletonProvider.instance,
            wg.c_2.Singleton,
            emptyList(),
        )
        // The returned factory is kept because it may also go in the eager list below.
        val factory = SingleRegistration.register(
            definition,
            module,
            lf.g_2.g(definition.b, null, scopeQualifier),
            false,
        )
        // Modules created at start keep their singletons for eager creation
        if (module.a) {
            module.b.add(factory)
        }
    }, 1)
}
