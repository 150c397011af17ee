/*
 * Keeps a session against the auth API and hands callers a usable access token. Sign-in results go
 * into the repository as an e-mail and a Token. withFreshToken reads them back to choose between
 * registering a new anonymous account, refreshing a token that should be refreshed, or using the
 * stored one. When a refresh or the caller's block fails with DorrorixAuthException, an anonymous
 * account signs in again with its e-mail, while any other account gets the exception rethrown.
 * signOut clears both stored values, so the next withFreshToken registers a new account.
 */
package ai.dorrorix.api

import app.core2.AppEndpoints
import app.core2.Environment
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.parametersOf
import io.ktor.http.plus
import java.io.Closeable
import java.io.IOException
import model.User
import model.UserRole

internal class DorrorixAuthImpl(
    private val client: HttpClient,
    environment: Environment,
    private val repository: WebRepository,
    private val buildInfo: AppEndpoints,
) : DorrorixAuth, Closeable {

    private val host = environment.apiUrl
    private val version = "v2"

    // Only an anonymous account can sign in again by itself; a password account gets the error.
    private suspend fun signInOrThrow(error: DorrorixAuthException): TokenResponse {
        val email = repository.email
        // With no stored e-mail there is nothing to sign in with, so the original error is
        // rethrown as well.
        return if (email != null && !email.isNotAnonymous()) signInAnonymously(email) else throw error
    }

    private suspend fun tryToRefreshToken(accessToken: String): TokenResponse {
        return try {
            refreshToken(accessToken)
        } catch (e: DorrorixAuthException) {
            signInOrThrow(e)
        }
    }

    override val user: User?
        get() = repository.email?.let {
            // The fixed retailer address is matched first, so that address is never given REGULAR
            // or ANONYMOUS.
            val role = when {
                it == "retailer@shop.example" -> UserRole.RETAILER
                it.isNotAnonymous() -> UserRole.REGULAR
                else -> UserRole.ANONYMOUS
            }
            User(it, role)
        }

    override suspend fun refreshToken(accessToken: String) = client.post<TokenResponse>("$host/$version/auth/jwt/refresh") {
        authorized(accessToken)
    }

    override suspend fun register() = client.post<RegisterResponse>("$host/$version/auth/register") {
        contentType(ContentType.Application.Json)
        body = RegisterRequest(buildInfo.apiUrl)
    }

    override suspend fun signIn(email: String, password: String) {
        // The repository is written only after the post returns, so a failing request leaves the
        // stored e-mail and token unchanged.
        val (accessToken, expiresAt) = client.post<TokenResponse>("$host/$version/auth/jwt/login") {
            body = FormDataContent(parametersOf("username", email) + parametersOf("password", password))
        }

        repository.email = email
        repository.token = Token(accessToken, expiresAt)
    }

    // Anonymous accounts use their e-mail as password.
    override suspend fun signInAnonymously(email: String): TokenResponse = client.post("$host/$version/auth/jwt/login") {
        body = FormDataContent(parametersOf("username", email) + parametersOf("password", email))
    }

    override fun signOut() {
        repository.email = null
        repository.token = null
    }

    override suspend fun <T> withFreshToken(block: suspend (token: String) -> T): T {
        val token = repository.token

        return when {
            token == null -> {
                // Only the e-mail from the registration response is used, and it is saved before
                // sign-in so a later signInOrThrow can find it.
                val (email) = register()
                repository.email = email
                val (accessToken, expiresAt) = signInAnonymously(email)
                repository.token = Token(accessToken, expiresAt)
                block(accessToken)
            }
            token.shouldBeRefreshed -> {
                val (accessToken, expiresAt) = tryToRefreshToken(token.accessToken)
                repository.token = Token(accessToken, expiresAt)
                block(accessToken)
            }
            else -> try {
                block(token.accessToken)
            } catch (e: DorrorixAuthException) {
                val (accessToken, expiresAt) = signInOrThrow(e)
                repository.token = Token(accessToken, expiresAt)
                block(accessToken)
            }
        }
    }

    /**
     * This closes the HttpClient passed into the constructor, so any other holder of that client
     * loses it too.
     */
    @Throws(IOException::class)
    override fun close() = client.close()
}
