/*
 * Builds the multipart body for uploading a captured picture and is passed as a FormBuilder
 * lambda. It sends the picture file's bytes under "file", the picture's aspect ratio as two
 * fields, and optional metadata.
 */
package ai.dorrorix.api

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.headersOf
import io.ktor.utils.io.core.buildPacket
import io.ktor.utils.io.core.writeFully
import app.picture.CapturedPicture as Picture
import java.io.File

class UploadPictureFormData(
    private val picture: Picture,
    private val metadata: String?
) : (FormBuilder) -> Unit {
    override fun invoke(formData: FormBuilder) {
        val file = File(picture.path)
        formData.appendInput(
            key = "file",
            headers = headersOf(HttpHeaders.ContentDisposition, "filename=${file.name}"),
            size = file.length()
        ) {
            // The whole file is read into memory when this part is written. Its declared size was
            // taken from file.length() above.
            buildPacket { writeFully(file.readBytes()) }
        }
        formData.append(key = "ar_width", value = picture.aspectRatio.width)
        formData.append(key = "ar_height", value = picture.aspectRatio.height)
        // When metadata is null, the metadata field is left out entirely.
        metadata?.let {
            formData.append(key = "metadata", value = it)
        }
    }
}
