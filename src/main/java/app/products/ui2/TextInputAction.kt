/*
 * A one-String lambda that discards its argument and does nothing.
 */
package app.products.ui2

internal val TextInputAction: (String) -> Unit = {}
