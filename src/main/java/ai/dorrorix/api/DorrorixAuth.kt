package ai.dorrorix.api

import model.User
import java.io.Closeable

interface DorrorixAuth : Closeable {
    suspend fun signInAnonymously(deviceId: String): TokenResponse
    suspend fun signIn(email: String, password: String)
    suspend fun register(): RegisterResponse
    suspend fun refreshToken(refreshToken: String): TokenResponse
    fun signOut()
    /**
     * block receives an access token string; its result is returned.
     */
    suspend fun <T> withFreshToken(block: suspend (String) -> T): T

    val user: User?
}
