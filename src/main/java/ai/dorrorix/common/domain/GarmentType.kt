/*
 * Garment types serialized as "pants" or "tshirt", each holding two string resource ids: one for
 * the form label and one for the products label.
 */
package ai.dorrorix.common.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation.StringRes as StringResources

@Serializable
enum class GarmentType(val formLabelRes: Int, val productsLabelRes: Int) {
    @SerialName("pants")
    PANTS(StringResources.form_type_pants, StringResources.products_type_pants),

    @SerialName("tshirt")
    TSHIRT(StringResources.form_type_t_shirt, StringResources.products_type_t_shirts),
}
