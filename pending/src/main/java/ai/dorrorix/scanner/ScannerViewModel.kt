package ai.dorrorix.scanner

import app.core2.BaseViewModel
import navigation.Action
import registry.FailureInfo
import app.comparison.ComparisonData
import profile.ProfileState
import products.ProductsState
import app.ralvovio.SizeData
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.LifecycleObserver

/** A ViewModel used for navigating to and from the Scanner graph */
abstract class ScannerViewModel : BaseViewModel<Action>(), LifecycleObserver {
    /**
     * Each screen observes its own flow; subclasses must supply all five.
     */
    abstract val productsState: StateFlow<ProductsState>
    abstract val profileState: StateFlow<ProfileState>
    abstract val measurementState: StateFlow<ComparisonData>
    abstract val productState: StateFlow<SizeData>
    abstract val ralvoVioState: StateFlow<FailureInfo>
}
