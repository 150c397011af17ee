/*
 * Builds a Koin module that declares Detector as a singleton in the root scope. The instance comes
 * from SingletonProvider. The definition is registered under a key made from Detector, no
 * qualifier and the root-scope qualifier.
 */
package di.modules

import app.barcode.Detector
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModuleHolder {
    val appModule: Module = module {
        val scopeQualifier = ch.RootScope.qualifier
        val definition = BeanDefinition(
            scopeQualifier,
            Detector::class,
            null,
            SingletonProvider.instance,
            Kind.Singleton,
            emptyList(),
        )
        // The returned factory is what eager creation needs.
        val factory = SingleRegistration.register(
            definition,
            this,
            indexKey(definition.primaryType, null, scopeQualifier),
            false,
        )
        // Modules created at start keep their singletons for eager creation
        if (isCreatedAtStart) {
            eagerInstances.add(factory)
        }
    }
}
