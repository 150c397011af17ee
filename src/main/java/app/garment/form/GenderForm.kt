/*
 * Renders a stateless garment-details form with the measured dimensions, a gender picker, brand,
 * model and size text fields, and a submit button. All values come in through formData and every
 * edit goes back out through a callback. The caller owns the state and must pass updated formData
 * back for the fields to change. Errors appear only once showErrors is set. The keyboard's Next
 * action walks focus from brand to model to size, and Done submits.
 */
package app.garment.form

import ai.dorrorix.common.domain.GarmentGender
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.scanner.form.MeasurementFormData
import app.picture.PhysicalSize
import app.navigation.StringRes
import app.ui.widgets.ActionButton
import widgets.SelectField

/**
 * Every callback defaults to a do-nothing lambda, so a preview or test can render the form with
 * only dimensions.
 */
@Composable
fun GenderForm(
    dimensions: PhysicalSize,
    formData: MeasurementFormData = MeasurementFormData(),
    showErrors: Boolean = false,
    submitEnabled: Boolean = true,
    scrollState: ScrollState = rememberScrollState(),
    onGenderChange: (Int) -> Unit = NoOpIntCallback,
    onBrandChange: (String) -> Unit = NoOpBrandChange,
    onModelChange: (String) -> Unit = NoOpModelChange,
    onSizeChange: (String) -> Unit = NoOpSizeChange,
    onSubmit: () -> Unit = NoOpAction,
) {
    val gender = formData.gender
    val brand = formData.brand
    val model = formData.model
    val size = formData.size
    val modifier = Modifier
        .padding(16.dp)
    // Each requester belongs to the field that follows the one whose "next" action triggers it
    val brandFocus = remember { FocusRequester() }
    // remember keeps the same requesters across recompositions, so each modifier and each onNext
    // reference point at one instance.
    val modelFocus = remember { FocusRequester() }
    // Only brand and size are checked, and blank means empty or whitespace only, e.g. "  " is an
    // error. The model field is never flagged.
    val brandError = showErrors &&
        brand.isBlank()
    val sizeError = showErrors &&
        size.isBlank()
    Column(
        modifier = modifier,
    ) {
        DimensionsText(dimensions)
        // Options and selectedIndex both come from GarmentGender.values(), so their positions
        // match. indexOf gives -1 when gender matches no entry.
        SelectField(
            label = stringResource(StringRes.form_gender),
            options = GarmentGender.values().map { genderValue ->
                stringResource(genderValue.labelRes)
            },
            selectedIndex = GarmentGender.values()
                .indexOf(gender),
            onSelectedChange = onGenderChange,
        )
        // Next moves focus to the model field, which carries brandFocus.
        FormTextField(
            value = brand,
            onValueChange = onBrandChange,
            label = { Text(stringResource(StringRes.form_brand)) },
            isError = brandError,
            imeAction = ImeAction.Next,
            scrollState = scrollState,
            onNext = brandFocus::requestFocus,
        )
        FormTextField(
            value = model,
            onValueChange = onModelChange,
            modifier = Modifier.focusRequester(brandFocus),
            label = { Text(stringResource(StringRes.form_model)) },
            imeAction = ImeAction.Next,
            scrollState = scrollState,
            onNext = modelFocus::requestFocus,
        )
        // Characters capitalisation only asks the keyboard for upper case and does not change what
        // onSizeChange receives. Done calls the same onSubmit as the button below.
        FormTextField(
            value = size,
            onValueChange = onSizeChange,
            modifier = Modifier.focusRequester(modelFocus),
            label = { Text(stringResource(StringRes.form_size)) },
            isError = sizeError,
            imeAction = ImeAction.Done,
            capitalization = KeyboardCapitalization.Characters,
            scrollState = scrollState,
            onDone = onSubmit,
        )
        val submitIcon = Icons.Filled.Done
        ActionButton(
            text = stringResource(StringRes.form_submit),
            onClick = onSubmit,
            modifier = Modifier
                .padding(top = 16.dp),
            icon = submitIcon,
            enabled = submitEnabled,
        )
    }
}
