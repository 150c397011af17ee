/*
 * Do-nothing default for GenderForm's model callback that ignores the new text.
 */
package app.garment.form

internal val NoOpModelChange: (String) -> Unit = {}
