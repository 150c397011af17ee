package di.modules

import app.barcode.Detector
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

object AppModuleHolder {
    val appModule: Module = lf.g_2.i(false, { module: Module ->
        val scopeQualifier = ch.b_2.f
        // Detector is bound without its own qualifier, so any Detector request resolves to
        // MlKitBarcodeDetector.
        val definition = BeanDefinition(
            scopeQualifier,
            Detector::class,
            null,
            SingletonProvider.instance,
            Kind.Singleton,
            emptyList(),
        )
        // The returned factory is kept because it may also go in the eager list below.
        val factory = SingleRegistration.register(
            definition,
            module,
            lf.g_2.g(definition.primaryType, null, scopeQualifier),
            false,
        )
        // Modules created at start keep their singletons for eager creation
        if (module.isCreatedAtStart) {
            module.eagerInstances.add(factory)
        }
    }, 1)
}
