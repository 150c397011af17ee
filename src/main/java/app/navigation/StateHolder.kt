/*
 * Holds one MutableStateFlow per value handed between screens, each starting at null. One instance
 * shared across screens lets one screen write a value and another collect or read it, then reset
 * it to null.
 */
package app.navigation

import app.comparison.ComparisonData
import app.failure.FailureInfo
import app.picture.CapturedPicture
import app.ralvovio.SizeData
import app.scanner.session.MeasurementRequest
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Persist Data between pages to be consumed by the next or previous
 */
class StateHolder : StateSource {
    override val picture = MutableStateFlow<CapturedPicture?>(null)
    override val measurement = MutableStateFlow<MeasurementRequest?>(null)
    override val comparison = MutableStateFlow<ComparisonData?>(null)
    override val sizeData = MutableStateFlow<SizeData?>(null)
    override val failure = MutableStateFlow<FailureInfo?>(null)
    override val groupId = MutableStateFlow<String?>(null)
}
