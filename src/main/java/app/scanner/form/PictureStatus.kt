/*
 * Picture states: idle, empty, uploaded with its image URL, or failed with a retake flag.
 */
package app.scanner.form

sealed class PictureStatus {
    object Idle : PictureStatus()

    data class Uploaded(val maskedImageUrl: String) : PictureStatus()

    object Empty : PictureStatus()

    data class UploadFailed(val requiresRetake: Boolean) : PictureStatus()
}
