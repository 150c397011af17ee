/*
 * Exposes a stream of barcodes and a suspending way to submit one.
 */
package app.scanner.form

import kotlinx.coroutines.flow.Flow

interface ProductLookup {
    fun observeBarcode(): Flow<String>

    suspend fun submitBarcode(barcode: String)
}
