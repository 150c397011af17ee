/*
 * Maps a token reply whose JSON keys are access_token and exp onto properties, with the expiry
 * parsed by InstantSerializer.
 */
package ai.dorrorix.api

import app.serialization.InstantSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("exp") @Serializable(InstantSerializer::class) val expiresAt: Instant
)
