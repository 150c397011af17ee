// Stand-in for ML Kit's barcode scanner (MobileVisionBase): t = closed flag, u = task runner,
// v = cancellation source, w = executor; the detection itself is done by ScannerClient.
package com.google.mlkit.vision.barcode.internal

import clients.ScannerClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import scanning.BarcodeClient
import scanning.ScanOptions
import tasks.CancelToken

class BarcodeScannerImpl(
    val options: ScanOptions,
    val client: ScannerClient,
    executor: Executor,
    val logger: Any,
) : BarcodeClient {
    val t = AtomicBoolean(false)
    val u = TaskRunner()
    val v = CancelSource()
    val w: Executor = executor

    class CancelSource {
        val a: Any = CancelToken()
    }

    class TaskRunner {
        fun <T> a(executor: Executor, callable: Callable<T>, token: CancelToken): Task<T> {
            val source = TaskCompletionSource<T>()
            executor.execute {
                // A cancelled token makes the task fail with CancellationException here, so the
                // task's isCanceled stays false.
                if (token.isCancellationRequested) {
                    source.trySetException(java.util.concurrent.CancellationException())
                    return@execute
                }
                try {
                    source.setResult(callable.call())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            return source.task
        }
    }
}
