/*
 * Keeps the user's email and a JSON-serialized Token in an EncryptedSharedPreferences file whose
 * keys and values are encrypted under an AES-256-GCM master key. Construction builds the master
 * key, then opens the file. If opening throws IOException, the file is deleted and recreated
 * empty, so any stored email and token are lost. Every write commits synchronously.
 */
package ai.dorrorix.api

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.core2.log
import app.core2.logError

internal class WebRepositoryImpl(context: Context) : WebRepository {
    /**
     * This must stay declared above sharedPreferences, because initializers run in order and
     * createEncryptedSharedPrefs reads masterKey.
     */
    private val masterKey: MasterKey = MasterKey.Builder(context, "${context.packageName}_preferences_key")
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    private val sharedPreferences = try {
        createEncryptedSharedPrefs(context)
    } catch (e: IOException) {
        logError(e)
        // the stored prefs file could not be opened: delete it and start over with a fresh one
        deleteEncryptedSharedPrefs(context)
        createEncryptedSharedPrefs(context)
    }
    
    private fun createEncryptedSharedPrefs(context: Context): SharedPreferences {
        return EncryptedSharedPreferences.create(
            context,
            ENCRYPTED_PREFS_FILENAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    }
    
    private fun deleteEncryptedSharedPrefs(context: Context){
        log("deleted not usable encrypted prefs file")
        context.deleteSharedPreferences(ENCRYPTED_PREFS_FILENAME)
    }

    override var email: String?
        get() = sharedPreferences.getString(EMAIL, null)
        set(email) {
        // With commit = true, the write reaches disk before the setter returns.
        sharedPreferences.edit(commit = true) {
            putString(EMAIL, email)
        }
    }

    override var token: Token?
        get() = sharedPreferences.getString(TOKEN, null)?.let {
            Json.decodeFromString(it)
        }
        set(token) {
        sharedPreferences.edit(commit = true) {
            // A null token is written as the JSON text null rather than removing the key.
            putString(TOKEN, Json.encodeToString(token))
        }
    }
}
