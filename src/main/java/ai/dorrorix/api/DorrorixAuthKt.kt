/*
 * Provides small auth helpers: a request-builder extension that adds a Bearer Authorization
 * header, a check for whether a token is close to expiry, and a test for whether an id string
 * belongs to an anonymous account.
 */
package ai.dorrorix.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import java.time.Duration
import java.time.Instant

fun HttpRequestBuilder.authorized(accessToken: String) {
    header(HttpHeaders.Authorization, "Bearer $accessToken")
}

private const val MAX_DAYS_BEFORE_REFRESH = 3L

/**
 * True when expiresAt is before now plus three days, so a token expiring in two days gives true
 * and one expiring in five days gives false.
 */
internal val Token.shouldBeRefreshed: Boolean
    get() = Instant.now().plus(Duration.ofDays(MAX_DAYS_BEFORE_REFRESH)).isAfter(expiresAt)

// Anonymous accounts carry generated ids with a fixed prefix and domain suffix.
internal fun String.isNotAnonymous() = !(this.startsWith("anonymous_")) || !(this.endsWith(
    "@app.example"
))
