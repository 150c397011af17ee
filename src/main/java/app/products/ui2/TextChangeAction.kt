/*
 * Accepts a String, ignores it and returns Unit.
 */
package app.products.ui2

internal val TextChangeAction: (String) -> Unit = {}
