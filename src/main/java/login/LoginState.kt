/*
 * Holds an immutable login form snapshot whose flags all default to false.
 */
package login

data class LoginState constructor(

    val email: String = "",
    val password: String = "",
    val isLogInEnabled: Boolean = false,
    val isInProgress: Boolean = false,
    val isError: Boolean = false

)
