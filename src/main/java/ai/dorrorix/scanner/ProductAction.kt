/*
 * Closed set of product actions; only deleting a variant carries data, its productId.
 */
package ai.dorrorix.scanner

import navigation.Action

sealed class ProductAction : Action() {

    object SelectBack : ProductAction()
    object SelectAddProductVariant : ProductAction()
    data class SelectDeleteProductVariant(val productId: String) : ProductAction()

}
