/*
 * A no-argument lambda whose call has no effect and returns Unit.
 */
package app.products.ui2

internal val NoopAction = {}
