/*
 * Holds the decoded result of a size inquiry: the predicted size and the id of the best-fitting
 * measurement.
 */
package ai.dorrorix.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InquiryResponse(
    @SerialName("size_predicted")
    val predictedSize: String,
    @SerialName("best_fit_measurement_id")
    val bestFitMeasurementId: String
) {
    /**
     * This field is not serialized. It is computed from the first SHORT_ID_SIZE characters, or the
     * whole id if the id is shorter.
     */
    @Transient
    val bestFitDorrorixId: String = bestFitMeasurementId.take(SHORT_ID_SIZE)
}
