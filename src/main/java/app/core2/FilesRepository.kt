/*
 * Declares saving a bitmap privately, which returns its path, and deleting a file by path.
 */
package app.core2

import android.graphics.Bitmap

interface FilesRepository {
    suspend fun saveToPrivateStorage(bitmap: Bitmap): String
    fun deleteFile(path: String)
}
