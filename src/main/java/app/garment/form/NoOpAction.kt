/*
 * Empty lambda used as GenderForm's default onSubmit, doing nothing when called.
 */
package app.garment.form

internal val NoOpAction: () -> Unit = {}
