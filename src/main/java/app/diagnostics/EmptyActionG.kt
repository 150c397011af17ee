package app.diagnostics

/**
 * No-op singleton used for a defaulted onAction in ScanFrame (changed1 bit 8).
 */
object EmptyActionG : () -> Unit {

    override fun invoke() {}
}
