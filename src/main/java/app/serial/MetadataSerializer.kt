package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder

internal object MetadataSerializer : KSerializer<Any?> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    /**
     * The cast limits this serializer to JsonEncoder encoders; any other encoder throws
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

/** Numbers, flags, texts, arrays and maps as JSON; any other value as its text. */
internal fun toJsonElement(value: Any?): JsonElement = when (value) {
    null -> kotlinx.serialization.json.JsonNull
    is Number -> kotlinx.serialization.json.JsonPrimitive(value)
    is Boolean -> kotlinx.serialization.json.JsonPrimitive(value)
    is FloatArray -> kotlinx.serialization.json.JsonArray(value.map { kotlinx.serialization.json.JsonPrimitive(it) })
    is Array<*> -> kotlinx.serialization.json.JsonArray(value.map(::toJsonElement))
    is Iterable<*> -> kotlinx.serialization.json.JsonArray(value.map(::toJsonElement))
    is Map<*, *> -> kotlinx.serialization.json.JsonObject(value.entries.associate { it.key.toString() to toJsonElement(it.value) })
    else -> kotlinx.serialization.json.JsonPrimitive(value.toString())
}
