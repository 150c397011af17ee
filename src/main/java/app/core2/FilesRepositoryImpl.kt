/*
 * Writes bitmaps as JPEG files into the app's private files directory on the IO dispatcher, and
 * deletes files by path.
 */
package app.core2

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FilesRepositoryImpl(private val context: Context) : FilesRepository {
    override suspend fun saveToPrivateStorage(bitmap: Bitmap): String {
        return withContext(Dispatchers.IO) {
            // The name is "picture", then a yyyyMMddHHmmss stamp of the current time in the
            // default locale, then ".jpg".
            val imageFile = File(
                context.filesDir,
                "picture" + SimpleDateFormat(
                    "yyyyMMddHHmmss",
                    Locale.getDefault()
                ).format(
                    Date()
                ) + ".jpg",
            )
            // If the file already exists, createNewFile just returns false, and the stream below
            // overwrites it.
            imageFile.createNewFile()

            val outputStream = FileOutputStream(imageFile)

            outputStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }

            imageFile.path
        }
    }

    override fun deleteFile(path: String) {
        File(path).delete()
    }
}
