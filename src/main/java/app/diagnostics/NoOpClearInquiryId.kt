/*
 * Singleton callback that does nothing; ScanPanelDefault uses it by default for clearing the
 * inquiry id.
 */
package app.diagnostics

object NoOpClearInquiryId : () -> Unit {

    override fun invoke() {}
}
