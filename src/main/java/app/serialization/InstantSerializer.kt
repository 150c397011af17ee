/*
 * Converts Instant to and from its string form for kotlinx.serialization. Decoding accepts text
 * with a zone or offset, and falls back to a local date-time read as UTC.
 */
package app.serialization

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<Instant> {
    
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Instant {
        val dateString = decoder.decodeString()
        return try {  // When time zone is explicitly defined.
            ZonedDateTime.parse(dateString).toInstant()
        } catch(ex: DateTimeParseException) {  // When time zone is not defined (default to UTC).
            // If this parse also fails, its DateTimeParseException propagates to the caller.
            LocalDateTime.parse(dateString).toInstant(ZoneOffset.UTC)
        }
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        // The ISO-8601 output carries a Z offset, so it decodes through the zoned branch.
        encoder.encodeString(value.toString())
    }
    
}
