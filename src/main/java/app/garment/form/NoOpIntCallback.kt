/*
 * Do-nothing default for GenderForm's gender callback that ignores the chosen index.
 */
package app.garment.form

internal val NoOpIntCallback: (Int) -> Unit = {}
