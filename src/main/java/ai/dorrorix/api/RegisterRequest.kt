/*
 * Serializes one string field under the JSON key user_info.
 */
package ai.dorrorix.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    @SerialName("user_info") val userInfo: String,
)
