// Stand-in for ML Kit's barcode telemetry logger factory.
package support

import clients.ScannerLogConfig

object LoggerFactory {
    fun create(config: ScannerLogConfig): Any = config
}
