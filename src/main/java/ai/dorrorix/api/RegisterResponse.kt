/*
 * Decodes a JSON object whose only field is email, kept as String.
 */
package ai.dorrorix.api

import kotlinx.serialization.Serializable

@Serializable
data class RegisterResponse(
    val email: String,
)
