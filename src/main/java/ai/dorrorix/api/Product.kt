package ai.dorrorix.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In JSON, groupId is read and written as dorrorix_group_id.
 */
@Serializable
data class Product(
    @SerialName("dorrorix_group_id")
    val groupId: String,
    val size: String,
    val barcode: String,
)
