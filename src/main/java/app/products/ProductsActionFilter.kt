package app.products

import ai.dorrorix.scanner.ProductsAction
import kotlinx.coroutines.flow.FlowCollector

// Forwards only ProductsAction values to the wrapped collector.
class ProductsActionFilter(private val upstream: FlowCollector<ProductsAction>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Values of any other type are dropped and never reach upstream.
        if (value is ProductsAction) upstream.emit(value)
    }
}
