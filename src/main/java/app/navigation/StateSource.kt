package app.navigation

import app.comparison.ComparisonData
import app.failure.FailureInfo
import app.picture.CapturedPicture
import app.ralvovio.SizeData
import app.scanner.session.MeasurementRequest
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collect flows to get state of current values
 */
interface StateSource {
    /**
     * Each flow is mutable, so callers both read and write the shared value. Null
     * means nothing has been set.
     */
    val picture: MutableStateFlow<CapturedPicture?>
    val measurement: MutableStateFlow<MeasurementRequest?>
    val comparison: MutableStateFlow<ComparisonData?>
    val sizeData: MutableStateFlow<SizeData?>
    val failure: MutableStateFlow<FailureInfo?>
    val groupId: MutableStateFlow<String?>
}
