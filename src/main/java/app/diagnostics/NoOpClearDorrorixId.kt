/*
 * Singleton callback that does nothing; ScanFrame uses it by default for clearing the dorrorix id.
 */
package app.diagnostics

object NoOpClearDorrorixId : () -> Unit {

    override fun invoke() {}
}
