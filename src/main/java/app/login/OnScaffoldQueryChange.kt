/*
 * Singleton string callback that ignores the given query and does nothing.
 */
package app.login

object OnScaffoldQueryChange : (String) -> Unit {
    override fun invoke(query: String) = Unit
}
