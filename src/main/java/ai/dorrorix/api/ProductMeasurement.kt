/*
 * Ties a product id to a measurement blob name and original URL, all required strings with
 * snake_case JSON keys.
 */
package ai.dorrorix.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ProductMeasurement(
    @SerialName("dorrorix_product_id")
    val productId: String,
    @SerialName("blob_name")
    val blobName: String,
    @SerialName("url_original")
    val originalUrl: String,
)
