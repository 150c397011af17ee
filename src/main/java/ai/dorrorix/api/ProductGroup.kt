/*
 * Holds a garment group's brand, model, type, style and gender as a serializable record; in JSON,
 * gender is read and written as garment_sex.
 */
package ai.dorrorix.api

import ai.dorrorix.common.domain.GarmentGender
import ai.dorrorix.common.domain.GarmentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductGroup(
    val brand: String,
    val model: String,
    val type: GarmentType,
    val style: String,
    @SerialName("garment_sex")
    val gender: GarmentGender,
)
