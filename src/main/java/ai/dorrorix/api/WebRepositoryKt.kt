/*
 * Holds the file and key names shared by the encrypted web preference storage.
 */
@file:JvmName("WebRepositoryKt")

package ai.dorrorix.api

internal const val ENCRYPTED_PREFS_FILENAME = "web_encrypted_preferences"

internal const val EMAIL = "email"

internal const val TOKEN = "token"
