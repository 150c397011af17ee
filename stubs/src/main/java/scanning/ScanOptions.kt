// Stand-in for ML Kit's BarcodeScannerOptions (formats 0 = all formats; no own executor).
package scanning

import java.util.concurrent.Executor

data class ScanOptions(val formats: Int, val executor: Executor?)
