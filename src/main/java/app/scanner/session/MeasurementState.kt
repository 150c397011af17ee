package app.scanner.session

import ai.dorrorix.common.domain.GarmentType

/** What the measurement screen shows; null until MeasurementLogic posts its first state. */
sealed class MeasurementState {
    /** The measurement is being fetched. */
    object Loading : MeasurementState()

    /** Nothing to show, e.g. after the fetch failed. */
    object Empty : MeasurementState()

    /** The measurement; isSizeLoading while the size inquiry is being resolved. */
    data class Content(
        val maskedImageUrl: String,
        val previewUrl: String,
        val width: Float,
        val height: Float,
        val type: GarmentType,
        val isSizeLoading: Boolean,
    ) : MeasurementState()
}
