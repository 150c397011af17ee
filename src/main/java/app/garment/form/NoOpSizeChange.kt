/*
 * Do-nothing default for GenderForm's size callback that ignores the new text.
 */
package app.garment.form

internal val NoOpSizeChange: (String) -> Unit = {}
