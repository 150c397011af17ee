/*
 * Renders an edit form for one product variant: a dimensions readout, a size field, a barcode
 * field with suggestions and a scan action, and a submit button. The caller holds all the values
 * and receives every edit, suggestion pick, scan, focus loss and submit through callbacks. Both
 * fields share one scroll state, and focus can pass from the size field to the barcode field.
 */
package app.garment.form

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.picture.PhysicalSize
import app.navigation.StringRes
import app.scanner.form.ProductVariantFormData
import app.ui.widgets.ActionButton

@Composable
fun FormField(
    dimensions: PhysicalSize,
    value: ProductVariantFormData = ProductVariantFormData(),
    autofocus: Boolean = false,
    submitEnabled: Boolean = true,
    suggestions: List<String> = listOf(),
    scrollState: ScrollState = rememberScrollState(),
    onSizeChange: (String) -> Unit = {},
    onBarcodeChange: (String) -> Unit = {},
    onScan: () -> Unit = {},
    onSuggestionSelected: (String) -> Unit = {},
    onDone: () -> Unit = {},
    onSubmit: () -> Unit = {},
) {
    // Remembered so the same requester survives recomposition; the size field's Next action can
    // only reach the barcode field because both use this instance.
    val barcodeFocusRequester = remember { FocusRequester() }

    Column(modifier = Modifier.padding(16.dp)) {
        DimensionsText(dimensions = dimensions)
        // Takes autofocus only while the size is blank, and its keyboard Done submits the form
        // directly.
        FormTextField(
            value = value.size,
            onValueChange = onSizeChange,
            label = ComposableSingletons.lambda_1,
            autofocus = autofocus && value.size.isBlank(),
            maxLength = 7,
            capitalization = KeyboardCapitalization.Characters,
            scrollState = scrollState,
            onNext = { barcodeFocusRequester.requestFocus() },
            onDone = onSubmit,
        )
        // Takes autofocus only when a size is present, so at most one field asks for focus; with
        // autofocus true and size "M", only this field gets it. Losing focus calls onDone, which
        // is separate from onSubmit.
        BarcodeField(
            barcode = value.barcode,
            items = suggestions,
            autofocus = autofocus && value.size.isNotBlank(),
            scrollState = scrollState,
            onInputChanged = onBarcodeChange,
            onItemSelected = onSuggestionSelected,
            onScanClick = onScan,
            onFocusLost = onDone,
            onDone = onSubmit,
            focusRequester = barcodeFocusRequester,
        )
        // Enabled only by submitEnabled; the button does not check the field values itself.
        ActionButton(
            text = stringResource(StringRes.form_submit),
            onClick = onSubmit,
            modifier = Modifier.padding(top = 16.dp),
            icon = Icons.Filled.Done,
            enabled = submitEnabled,
        )
    }
}
