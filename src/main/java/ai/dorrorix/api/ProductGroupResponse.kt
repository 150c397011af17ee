/*
 * Carries a product group as JSON, with snake_case keys, a creation time encoded by
 * InstantSerializer, and its products nested as ProductResponse items.
 */
package ai.dorrorix.api

import ai.dorrorix.common.domain.GarmentGender
import ai.dorrorix.common.domain.GarmentType
import app.serialization.InstantSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only gender and products have defaults, so under default Json settings only they may be left out
 * when decoding; brand, model and style accept null but still need their key.
 */
@Serializable
public data class ProductGroupResponse(
    @SerialName("dorrorix_group_id")
    val id: String,
    @SerialName("created_at")
    @Serializable(InstantSerializer::class)
    val createdAt: Instant,
    @SerialName("type")
    val type: GarmentType,
    @SerialName("garment_sex")
    val gender: GarmentGender? = null,
    @SerialName("brand")
    val brand: String?,
    @SerialName("model")
    val model: String?,
    @SerialName("style")
    val style: String?,
    @SerialName("products")
    val products: List<ProductResponse> = emptyList(),
)
