/*
 * Shows BarcodeField in the design preview twice: empty, and with input "123" plus two suggestions
 * so the list below appears.
 */
package app.garment.form

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun BarcodeFieldPreview() = Surface {
    BarcodeField(
        barcode = ""
    )
}

@Preview
@Composable
private fun BarcodeFieldResultsPreview() = Surface {
    BarcodeField(
        barcode = "123",
        items = listOf("1234", "1239")
    )
}
