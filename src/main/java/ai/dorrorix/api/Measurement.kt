/*
 * Serializable record of a measurement's blob, source URL, file, capture device, brand, model,
 * garment gender and size.
 */
package ai.dorrorix.api

import ai.dorrorix.common.domain.GarmentGender
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three properties map to snake_case JSON keys; the rest keep their Kotlin names, and none has a
 * default, so all are required.
 */
@Serializable
data class Measurement(
    @SerialName("blob_name")
    val blobName: String,

    @SerialName("url_original")
    val originalUrl: String,

    val filename: String,

    val device: String,

    val brand: String,

    val model: String,

    @SerialName("garment_sex")
    val gender: GarmentGender,

    val size: String
)
