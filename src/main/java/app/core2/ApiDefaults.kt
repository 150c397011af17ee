/*
 * Holds the shared default request parameters, setting api_version to 1.
 */
package app.core2

object ApiDefaults {
    val defaultParams: Map<String, Long> = mapOf("api_version" to 1L)
}
