/*
 * Json settings: unknown keys are skipped, lenient parsing is allowed, and invalid values are
 * coerced.
 */
package ai.dorrorix.api

import kotlinx.serialization.json.Json

internal fun createJson() = Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
}
