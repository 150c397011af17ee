/*
 * Lists where an image can come from; the camera is the only source.
 */
package app.core2

enum class ImageSource {
    CAMERA
}
