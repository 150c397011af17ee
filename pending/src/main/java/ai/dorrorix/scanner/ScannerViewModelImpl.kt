package ai.dorrorix.scanner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import navigation.ScannerGraph
import navigation.handleActions
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/** see [ScannerViewModel] */
class ScannerViewModelImpl(private val graph: ScannerGraph) :
    ScannerViewModel() {

    private val dependencies = graph.dependencies

    override val productsState = dependencies.productsFlow()

    override val profileState = dependencies.profileFlow()

    override val measurementState = dependencies.measurementFlow()

    override val productState = dependencies.productFlow()

    override val ralvoVioState = dependencies.ralvoVioFlow()

    init {
        // Action handling runs until viewModelScope is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            handleActions(actions, graph)
        }
    }

    /**
     * Releases the graph's session, then its storage.
     */
    override fun close() {
        graph.session.close()
        graph.storage.close()
    }

    /**
     * Fires only if this object is added as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        onAction(LifecycleEvent.Resume)
    }
}
