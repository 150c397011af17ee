/*
 * Declares initialization, permission requests and picker creation for image sources.
 */
package app.core2

interface ImageCapture {
    suspend fun initialize()
    suspend fun requestPermissions(imageSources: Array<ImageSource>): Any
    fun createPicker(vararg imageSources: ImageSource): PermissionStatus
}
