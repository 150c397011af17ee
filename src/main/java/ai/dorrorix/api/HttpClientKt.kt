/*
 * Builds the Ktor client for the API: OkHttp with equal connect, read and write timeouts, a fixed
 * user agent, and JSON bodies handled through the given Json instance. A response validator turns
 * every failure into this package's exception types, so callers can catch DorrorixApiException, or
 * DorrorixAuthException for a 401.
 */
package ai.dorrorix.api

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.ClientRequestException
import io.ktor.client.features.HttpResponseValidator
import io.ktor.client.features.UserAgent
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

internal fun createHttpClient(json: Json) = HttpClient(OkHttp) {
    engine {
        config {
            connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        }
    }
    install(UserAgent) {
        agent = "Android"
    }
    install(JsonFeature) {
        serializer = KotlinxSerializer(json)
        accept(ContentType.Application.Json)
    }
    HttpResponseValidator {
        // Cancellation is rethrown unchanged, so a cancelled coroutine is not reported as an API
        // error.
        handleResponseException { cause ->
            when (cause) {
                is CancellationException -> throw cause
                is ClientRequestException -> {
                    // A 401 becomes DorrorixAuthException; any other 4xx and all other failures
                    // become DorrorixApiException.
                    when (cause.response.status) {
                        HttpStatusCode.Unauthorized -> throw DorrorixAuthException(cause)
                        else -> throw DorrorixApiException(cause)
                    }
                }
                else -> throw DorrorixApiException(cause)
            }
        }
    }
}

/**
 * Given in seconds and applied to each of the three OkHttp timeouts.
 */
private const val DEFAULT_TIMEOUT = 60L
