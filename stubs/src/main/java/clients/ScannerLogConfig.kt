// Stand-in for ML Kit's barcode logging configuration (nothing to configure here).
package clients

class ScannerLogConfig private constructor() {
    companion object {
        fun create() = ScannerLogConfig()
    }
}
