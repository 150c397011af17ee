package app.garment.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.dimensions.Dimensions
import app.navigation.StringRes
import app.scanner.form.ProductVariantFormData
import app.ui.widgets.TextButton
import h2.j0_2
import h2.q0_2
import r2.a_2
import s2.l_2

@Composable
fun FormField(
    dimensions: Dimensions,
    value: ProductVariantFormData = ProductVariantFormData(),
    autofocus: Boolean = false,
    submitEnabled: Boolean = true,
    suggestions: List<String> = listOf(),
    keyboardOptions: q0_2 = j0_2.b(),
    onSizeChange: (String) -> Unit = {},
    onBarcodeChange: (String) -> Unit = {},
    onScan: () -> Unit = {},
    onSuggestionSelected: (String) -> Unit = {},
    onDone: () -> Unit = {},
    onSubmit: () -> Unit = {},
) {
    // Remembered so the same requester lives across recompositions; it is handed to the barcode
    // field below and called from the size field.
    val barcodeFocusRequester = remember { FocusRequester() }

    Column(modifier = Modifier.padding(16.dp)) {
        DimensionsText(dimensions = dimensions)
        // The size field autofocuses only while it is empty, so a prefilled size leaves autofocus
        // to the barcode field. Input is capped at 7 characters.
        FormTextField(
            value = value.size,
            onValueChange = onSizeChange,
            label = sizeLabel,
            autofocus = autofocus && value.size.isBlank(),
            maxLength = 7,
            capitalization = KeyboardCapitalization.Characters,
            keyboardOptions = keyboardOptions,
            onFocus = { barcodeFocusRequester.requestFocus() },
            onDone = onSubmit,
        )
        BarcodeField(
            barcode = value.barcode,
            suggestions = suggestions,
            autofocus = autofocus,
            keyboardOptions = keyboardOptions,
            onBarcodeChange = onBarcodeChange,
            onSuggestionSelected = onSuggestionSelected,
            onScan = onScan,
            onDone = onDone,
            onSubmit = onSubmit,
            focusRequester = barcodeFocusRequester,
        )
        // Size "done", the barcode field's submit and this button all call the same onSubmit; only
        // this button checks submitEnabled.
        TextButton(
            text = stringResource(StringRes.form_submit),
            onClick = onSubmit,
            modifier = Modifier.padding(top = 16.dp),
            icon = l_2.a(a_2.a_3),
            enabled = submitEnabled,
        )
    }
}
