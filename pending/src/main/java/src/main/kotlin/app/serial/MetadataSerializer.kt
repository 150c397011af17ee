package app.serial

import ea.t_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import sf.h_2
import sf.j_2
import vf.n_2

internal object MetadataSerializer : KSerializer<Any?> {
    override val descriptor: SerialDescriptor = j_2.b("Metadata", arrayOf<SerialDescriptor>(), h_2.t)

    /**
     * The cast limits this serializer to n_2 encoders; any other encoder throws
     * ClassCastException.
     */
    override fun serialize(encoder: Encoder, value: Any?) {
        (encoder as n_2).p(t_2.B(value))
    }

    /**
     * Always throws, so this type can only be written, never read back.
     */
    override fun deserialize(decoder: Decoder): Any? {
        // Deserialization is not supported.
        throw UnsupportedOperationException()
    }
}
