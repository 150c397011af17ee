/*
 * Garment gender choices that serialize as lowercase names such as "men", each carrying the string
 * resource id of its form label.
 */
package ai.dorrorix.common.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation.StringRes as StringResources

@Serializable
enum class GarmentGender(val labelRes: Int) {
    @SerialName("men")
    MEN(StringResources.form_gender_men),

    @SerialName("women")
    WOMEN(StringResources.form_gender_women),

    @SerialName("unisex")
    UNISEX(StringResources.form_gender_unisex),
}
