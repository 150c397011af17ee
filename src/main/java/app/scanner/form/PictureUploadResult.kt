/*
 * Carries the outcome of a picture upload: the server's upload response, or the API exception that
 * stopped it.
 */
package app.scanner.form

import ai.dorrorix.api.DorrorixApiException
import ai.dorrorix.api.UploadResponse

sealed class PictureUploadResult {
    data class Success(val uploadResponse: UploadResponse) : PictureUploadResult()
    data class Failure(val error: DorrorixApiException) : PictureUploadResult()
}
