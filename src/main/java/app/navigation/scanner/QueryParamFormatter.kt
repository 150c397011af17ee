/*
 * Turns a parameter name into a route placeholder, e.g. "groupId" becomes "groupId={groupId}".
 */
package app.navigation.scanner

object QueryParamFormatter: (String) -> String {
    override fun invoke(param: String): String = "$param={$param}"
}
