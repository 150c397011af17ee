/*
 * Login actions: going back, entering email or password text, and submitting with SelectLogIn.
 */
package ai.dorrorix.scanner

import navigation.Action

sealed class LoginAction : Action() {

    object SelectBack : LoginAction()

    data class EnterEmail(val email: String) : LoginAction()

    data class EnterPassword(val password: String) : LoginAction()

    object SelectLogIn : LoginAction()
}
