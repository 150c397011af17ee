// Stand-in for ML Kit's barcode scanner component: one detector client per options, and the
// executor detection runs on.
package clients

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class ScannerFactory {
    val instances = Instances()
    val executors = ExecutorSource()

    class Instances {
        private val clients = HashMap<Any, ScannerClient>()
        @Synchronized
        fun get(options: Any): Any = clients.getOrPut(options) { ScannerClient() }
    }

    class ExecutorSource {
        private val executor: Executor = Executors.newSingleThreadExecutor { r ->
            Thread(r, "barcode-detector").apply { isDaemon = true }
        }
        val provider = ExecutorProvider { executor }
    }

    fun interface ExecutorProvider {
        fun get(): Executor
    }
}
