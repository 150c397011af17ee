package app.util

/**
 * Joins URL parts with single slashes: each part loses its leading and trailing slashes first, so
 * listOf("https://host/id/", "abc") gives "https://host/id/abc".
 */
fun List<String>.joinUrl(): String = joinToString("/") { it.trim('/') }

/** The same join, called with the parts as its argument. */
@JvmName("joinUrlOf")
fun joinUrl(parts: List<String>): String = parts.joinUrl()

/** The same join, under the name some callers use. */
fun List<String>.join(): String = joinUrl()
