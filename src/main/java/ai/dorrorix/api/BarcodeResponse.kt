/*
 * Serializable wrapper holding one barcode string under the key barcode.
 */
package ai.dorrorix.api

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeResponse(val barcode: String)
