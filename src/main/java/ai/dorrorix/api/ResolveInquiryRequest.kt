/*
 * Serializes two string identifiers under the snake_case keys inquiry_id and measurement_id.
 */
package ai.dorrorix.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResolveInquiryRequest(
    @SerialName("inquiry_id") val inquiryId: String,
    @SerialName("measurement_id") val measurementId: String,
)
