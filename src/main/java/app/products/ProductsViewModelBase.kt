/*
 * Binds StatefulViewModel's type arguments to ProductsState and the navigation Action type.
 */
package app.products

import app.core2.StatefulViewModel
import navigation.Action as NavigationAction

abstract class ProductsViewModelBase : StatefulViewModel<ProductsState, NavigationAction>()
