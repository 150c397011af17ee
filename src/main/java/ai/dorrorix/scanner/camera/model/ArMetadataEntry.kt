/*
 * A serializable, timestamped map of metadata, with custom serializers for the Instant and for
 * each nullable value.
 */
package ai.dorrorix.scanner.camera.model

import app.serial.MetadataSerializer
import app.serialization.InstantSerializer
import kotlinx.serialization.Serializable
import java.time.Instant

@Serializable
data class ArMetadataEntry(
    @Serializable(
        with = InstantSerializer::class,
    ) val date: Instant,
    val metadata: Map<String, @Serializable(
        with = MetadataSerializer::class,
    ) Any?>,
)
