// Stand-in for ML Kit's Barcode result: content.text() is its raw value.
package scanning

class ScannedBarcode(val content: Content) {
    class Content(private val rawValue: String?) {
        fun text(): String? = rawValue
    }
}
