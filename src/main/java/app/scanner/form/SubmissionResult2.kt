package app.scanner.form

import ai.dorrorix.api.DorrorixApiException
import ai.dorrorix.api.UploadResponse

/**
 * Outcome of a picture upload; the submit functions rethrow a Failure's error.
 */
sealed class SubmissionResult2 {
    data class Success(val uploadResponse: UploadResponse) : SubmissionResult2()
    data class Failure(val error: DorrorixApiException) : SubmissionResult2()
}
