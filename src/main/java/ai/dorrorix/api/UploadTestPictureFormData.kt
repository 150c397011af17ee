/*
 * Does the same job as the captured-picture form but for a plain File, with no aspect-ratio
 * fields. The file's bytes go under "file", and metadata is appended only when it is not null.
 */
package ai.dorrorix.api

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.headersOf
import io.ktor.utils.io.core.buildPacket
import io.ktor.utils.io.core.writeFully
import java.io.File

class UploadTestPictureFormData(
    private val file: File,
    private val metadata: String?
) : (FormBuilder) -> Unit {
    override fun invoke(formData: FormBuilder) {
        formData.appendInput(
            key = "file",
            headers = headersOf(HttpHeaders.ContentDisposition, "filename=${file.name}"),
            size = file.length()
        ) {
            // Reads the full file into memory. The size header comes from file.length(), read when
            // the part is declared.
            buildPacket { writeFully(file.readBytes()) }
        }
        metadata?.let {
            formData.append(key = "metadata", value = it)
        }
    }
}
