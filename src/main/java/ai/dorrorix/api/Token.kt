/*
 * Serializable access token paired with its expiry instant, which is encoded through
 * InstantSerializer.
 */
package ai.dorrorix.api

import app.serialization.InstantSerializer
import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class Token(
    val accessToken: String,
    @Serializable(InstantSerializer::class) val expiresAt: Instant
)
