/*
 * Closed set of product-list actions; tab selection carries an index, and product selection and
 * deletion carry a groupId.
 */
package ai.dorrorix.scanner

import navigation.Action

sealed class ProductsAction : Action() {

    object SelectBack : ProductsAction()
    data class SelectTab(val index: Int) : ProductsAction()
    object SwipeToRefresh : ProductsAction()
    object SelectSearch : ProductsAction()
    /**
     * Unlike its data-class siblings, this is a plain class, so two instances with the same query
     * are not equal.
     */
    class SearchQueryChanged(val query: String) : ProductsAction()
    object SelectClear : ProductsAction()
    data class SelectProduct(val groupId: String) : ProductsAction()
    data class SelectDeleteProduct(val groupId: String) : ProductsAction()

}
