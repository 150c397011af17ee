package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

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
    null -> JsonNull
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is FloatArray -> JsonArray(value.map { JsonPrimitive(it) })
    is Array<*> -> JsonArray(value.map(::toJsonElement))
    is Iterable<*> -> JsonArray(value.map(::toJsonElement))
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJsonElement(it.value) })
    else -> JsonPrimitive(value.toString())
}
