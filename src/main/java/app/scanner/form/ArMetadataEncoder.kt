package app.scanner.form

import ai.dorrorix.scanner.camera.model.ArMetadataEntry
import app.core2.AppEndpoints

/** Encodes build info and AR metadata entries as a JSON string. */
interface ArMetadataEncoder {
  /** Encodes [buildInfo] and the current [entries] as a JSON string. */
  fun encode(buildInfo: AppEndpoints, entries: List<ArMetadataEntry>): String
}
