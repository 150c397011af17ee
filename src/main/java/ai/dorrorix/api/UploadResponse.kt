/*
 * Serializable upload reply that maps the JSON keys blob_name and url_original, plus filename,
 * onto Kotlin properties.
 */
package ai.dorrorix.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadResponse(
    @SerialName("blob_name") val blobName: String,
    @SerialName("url_original") val originalUrl: String,
    val filename: String,
)
