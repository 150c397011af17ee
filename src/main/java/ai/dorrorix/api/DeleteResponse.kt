/*
 * Serializable result whose serialized key success maps onto isSuccess.
 */
package ai.dorrorix.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteResponse(@SerialName("success") val isSuccess: Boolean)
