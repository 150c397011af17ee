/*
 * A lambda that takes no argument and does nothing when called.
 */
package app.products.ui2

internal val DismissAction = {}
