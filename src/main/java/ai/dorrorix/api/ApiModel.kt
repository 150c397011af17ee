package ai.dorrorix.api

/**
 * Private, so only code in this file can use this size.
 */
private const val SHORT_ID_SIZE = 8
