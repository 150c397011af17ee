package app.picture

import java.io.File

/** The physical size of what a picture shows, as the renderer measures it. */
data class PhysicalSize(val width: Float, val height: Float)

/** A picture the camera captured: the saved image file and the physical size of the sheet it shows. */
data class CapturedPicture(val path: String, val dimensions: PhysicalSize) {
    val isPng: Boolean get() = path.endsWith(".png")
    val aspectRatio: PhysicalSize get() = dimensions

    fun readBytes(): ByteArray = File(path).readBytes()
}
