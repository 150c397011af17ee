/*
 * Decodes product JSON, renaming snake_case keys and parsing created_at via InstantSerializer.
 */
package ai.dorrorix.api

import app.serialization.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * Only group has a default, so only it may be omitted under default decoding settings.
 */
@Serializable
data class ProductResponse(
    @SerialName("dorrorix_product_id") val id: String,
    @SerialName("created_at") @Serializable(with = InstantSerializer::class) val createdAt: Instant,
    @SerialName("product_group") val group: ProductGroupResponse? = null,
    val size: String,
    val barcode: String?,
)
