/*
 * Singleton callback that does nothing; ScanPanelAlternate uses it by default for clearing the
 * group id.
 */
package app.diagnostics

object NoOpClearGroupId : () -> Unit {

    override fun invoke() {}
}
