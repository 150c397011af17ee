/*
 * Declares sending a plain message and an error message as text.
 */
package app.core2

interface Reporter {
    fun report(message: String)
    fun reportError(message: String)
}
