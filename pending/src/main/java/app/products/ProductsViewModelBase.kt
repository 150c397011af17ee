package app.products

import app.core2.StatefulViewModel
import app.navigation.NavigationAction

/**
 * Fixes StatefulViewModel's type arguments to ProductsState and NavigationAction.
 */
abstract class ProductsViewModelBase : StatefulViewModel<ProductsState, NavigationAction>()
