/*
 * Singleton callback that does nothing; ScanFrame uses it by default when its label is tapped.
 */
package app.diagnostics

object NoOpDorrorixIdClick : () -> Unit {

    override fun invoke() {}
}
