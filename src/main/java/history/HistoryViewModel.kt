/*
 * Binds the shared stateful view model to history state and view actions.
 */
package history

import app.core2.StatefulViewModel
import navigation.Action as ViewAction

abstract class HistoryViewModel() : StatefulViewModel<HistoryState, ViewAction>()
