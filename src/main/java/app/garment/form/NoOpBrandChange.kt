/*
 * Do-nothing default for GenderForm's brand callback that ignores the new text.
 */
package app.garment.form

internal val NoOpBrandChange: (String) -> Unit = {}
