/*
 * Describes one saved garment measurement: id, time, garment type, optional gender, brand and
 * model, and size, with the date serialized by InstantSerializer.
 */
package ai.dorrorix.scanner.history.model

import ai.dorrorix.common.domain.GarmentGender
import ai.dorrorix.common.domain.GarmentType
import app.serialization.InstantSerializer
import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class MeasurementEntry(
    val id: String,
    @Serializable(with = InstantSerializer::class)
    val date: Instant,
    val type: GarmentType,
    val gender: GarmentGender?,
    val brand: String?,
    val model: String?,
    val size: String,
)
