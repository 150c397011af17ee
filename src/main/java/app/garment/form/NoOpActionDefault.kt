/*
 * Empty lambda used as RetakeMessage's default onRetake. Calling it does nothing.
 */
package app.garment.form

internal val NoOpActionDefault: () -> Unit = {}
