package app.ralvovio

import app.core2.StatefulViewModel
import app.navigation.ScreenAction

/**
 * Fixes the state and action types for size prediction view models.
 */
abstract class RalvoVioViewModelBase : StatefulViewModel<RalvoVioState, ScreenAction>()
