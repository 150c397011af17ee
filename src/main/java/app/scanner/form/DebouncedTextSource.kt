/*
 * submitBarcode pushes into a shared flow, and observeBarcode yields a value only after 500 ms
 * pass without a newer one.
 */
package app.scanner.form

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

class DebouncedTextSource : ProductLookup {
  /**
   * With no replay and DROP_OLDEST, emit never suspends, and late subscribers miss earlier
   * barcodes.
   */
  private val _textEvents = MutableSharedFlow<String>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )

  override suspend fun submitBarcode(barcode: String) {
    _textEvents.emit(barcode)
  }

  @OptIn(FlowPreview::class)
  override fun observeBarcode(): Flow<String> =
    _textEvents.debounce(500L)
}
