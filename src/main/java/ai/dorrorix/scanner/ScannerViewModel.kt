/*
 * Declares the contract that the scanner navigation host works against: an Action-typed base view
 * model that also observes lifecycles and exposes five read-only state streams.
 */
package ai.dorrorix.scanner

import app.core2.BaseViewModel
import navigation.Action
import app.failure.FailureInfo
import app.comparison.ComparisonData
import app.picture.CapturedPicture
import app.scanner.session.MeasurementRequest
import app.ralvovio.SizeData
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.LifecycleObserver

/** A ViewModel used for navigating to and from the Scanner graph */
abstract class ScannerViewModel : BaseViewModel<Action>(), LifecycleObserver {
    /**
     * Every stream is nullable, so collectors must handle an empty value on each of them.
     */
    abstract val pictureState: StateFlow<CapturedPicture?>
    abstract val measurementState: StateFlow<MeasurementRequest?>
    abstract val comparisonState: StateFlow<ComparisonData?>
    abstract val failureState: StateFlow<FailureInfo?>
    abstract val ralvoVioState: StateFlow<SizeData?>
}
