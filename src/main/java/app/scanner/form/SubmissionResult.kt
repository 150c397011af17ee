/*
 * Submission outcome; FAILURE means an API error was handled and routed.
 */
package app.scanner.form

internal enum class SubmissionResult {
    SUCCESS,
    FAILURE,
}
