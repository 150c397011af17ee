/*
 * Holds the device, app and OS details, lens values, final size values and a list of entries as a
 * serializable data class whose JSON keys use the snake_case names set by SerialName.
 */
package ai.dorrorix.scanner.form.model

import ai.dorrorix.scanner.camera.model.ArMetadataEntry
import app.serial.MetadataSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Any? fields are encoded and decoded only through MetadataSerializer, so any value stored in
 * them must be one that serializer can handle.
 */
@Serializable
data class ArMetadata(
    val device: String,
    @SerialName("app_version")
    val appVersion: String,
    val os: String,
    @SerialName("os_version")
    val osVersion: String,
    @SerialName("lens_intrinsic_calibration")
    @Serializable(with = MetadataSerializer::class)
    val lensIntrinsicCalibration: Any?,
    @SerialName("lens_radial_distortion")
    @Serializable(with = MetadataSerializer::class)
    val lensRadialDistortion: Any?,
    @SerialName("lens_distortion")
    @Serializable(with = MetadataSerializer::class)
    val lensDistortion: Any?,
    @SerialName("final_width_in_cm")
    @Serializable(with = MetadataSerializer::class)
    val finalWidthInCm: Any?,
    @SerialName("final_height_in_cm")
    @Serializable(with = MetadataSerializer::class)
    val finalHeightInCm: Any?,
    val entries: List<ArMetadataEntry>,
)
