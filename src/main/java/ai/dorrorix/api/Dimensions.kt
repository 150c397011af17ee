/*
 * Serializable pair of Float values, serialized under names t2 and t5.
 */
package ai.dorrorix.api

import kotlinx.serialization.Serializable

@Serializable
data class Dimensions(val t2: Float, val t5: Float)
