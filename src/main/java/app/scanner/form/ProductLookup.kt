package app.scanner.form

import kotlinx.coroutines.flow.Flow

internal interface ProductLookup {
    val barcodes: Flow<String>

    /**
     * Returns Unit, so the caller gets nothing back from this call.
     */
    suspend fun loadProduct(barcode: String)
}
