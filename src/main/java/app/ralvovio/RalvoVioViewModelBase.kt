/*
 * Fixes the state type and the action type this screen's view model uses.
 */
package app.ralvovio

import app.core2.StatefulViewModel
import navigation.Action as ScreenAction

abstract class RalvoVioViewModelBase : StatefulViewModel<RalvoVioState, ScreenAction>()
