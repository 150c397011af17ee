package ai.dorrorix.api

import app.serialization.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * dorrorixId comes from short_id, not measurement_id. java.time.Instant has no built-in kotlinx
 * serializer, hence InstantSerializer. All fields are required.
 */
@Serializable
data class MeasurementResponse(
    @SerialName("measurement_id")
    val id: String,

    @SerialName("short_id")
    val dorrorixId: String,

    @SerialName("created_at")
    @Serializable(with = InstantSerializer::class)
    val createdAt: Instant,

    @SerialName("blob_name")
    val blobName: String,

    @SerialName("preview_url")
    val previewUrl: String,

    val dimensions: Dimensions,

    val product: ProductResponse
)
