package app.util

/** Joins URL parts with single slashes, e.g. ["https://a/", "/b"] gives "https://a/b". */
fun joinUrl(parts: List<String>): String = parts.joinToString("/") { it.trim('/') }
