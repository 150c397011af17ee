/*
 * Base view model whose state is ComparisonViewState and whose actions are navigation actions.
 */
package app.comparison

import app.core2.StatefulViewModel
import navigation.Action as NavigationAction

abstract class ComparisonViewModel : StatefulViewModel<ComparisonViewState, NavigationAction>()
