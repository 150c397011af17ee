package ai.dorrorix.api

/**
 * Length of the short id taken from a measurement id.
 */
internal const val SHORT_ID_SIZE = 8
