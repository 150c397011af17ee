/*
 * Binds the login view model base to LoginState values and Action inputs.
 */
package login

import app.core2.StatefulViewModel
import navigation.Action

abstract class BaseLoginViewModel : StatefulViewModel<LoginState, Action>()
