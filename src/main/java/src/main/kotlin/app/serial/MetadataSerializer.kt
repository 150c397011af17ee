package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonEncoder

internal object MetadataSerializer : KSerializer<Any?> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Metadata")

    /**
     * The cast limits this serializer to JSON encoders; any other encoder throws
     * ClassCastException.
     */
    override fun serialize(encoder: Encoder, value: Any?) {
        (encoder as JsonEncoder).encodeJsonElement(toJsonElement(value))
    }

    /**
     * Always throws, so this type can only be written, never read back.
     */
    override fun deserialize(decoder: Decoder): Any? {
        // Deserialization is not supported.
        throw UnsupportedOperationException()
    }
}
