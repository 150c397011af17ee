package app.diagnostics

/**
 * No-op singleton used for a defaulted onClose in ScanFrame (changed1 bit 4).
 */
object EmptyActionF : () -> Unit {

    override fun invoke() {}
}
