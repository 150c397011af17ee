/*
 * Builds an ArMetadata from the endpoint URLs, five values looked up in the static metadata map
 * and the given entries, then serialises it with one Json instance shared across calls.
 */
package app.scanner.form

import ai.dorrorix.scanner.camera.model.ArMetadataEntry
import ai.dorrorix.scanner.form.model.ArMetadata
import app.core2.AppEndpoints
import kotlinx.serialization.encodeToString
import ai.dorrorix.api.createJson

private val json = createJson()

class DefaultArMetadataEncoder(
  private val getStaticArMetadata: () -> Map<String, Any?>,
) : ArMetadataEncoder {

  override fun encode(buildInfo: AppEndpoints, entries: List<ArMetadataEntry>): String {
    // The supplier is called on every encode, so later changes to the map show up in later output.
    val staticMetadata = getStaticArMetadata()

    val metadata = ArMetadata(
      buildInfo.apiUrl,
      buildInfo.inquiryUrl,
      buildInfo.imageUrl,
      buildInfo.compareUrl,
      staticMetadata["lens_intrinsic_calibration"],
      staticMetadata["lens_radial_distortion"],
      staticMetadata["lens_distortion"],
      staticMetadata["final_width_in_cm"],
      staticMetadata["final_height_in_cm"],
      entries,
    )

    return json.encodeToString(metadata)
  }
}
