// Stand-in for the Play services cancellation token ML Kit passes with each detection.
package tasks

class CancelToken {
    @Volatile
    var isCancellationRequested = false
}
