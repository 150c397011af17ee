/*
 * Renders the garment product form: the image dimensions, type and gender dropdowns, brand, model,
 * style and size text fields, a barcode field with suggestions and scanning, and a submit button.
 * The composable holds no form data of its own; every value is read from productData and every
 * edit leaves through a callback, so the caller owns the state and recomposes with new data. The
 * only local state is a set of focus requesters that chain the text fields on the keyboard's Next
 * action: brand, model, style, size, then barcode.
 */
package app.garment.form

import ai.dorrorix.R
import ai.dorrorix.common.domain.GarmentGender
import ai.dorrorix.common.domain.GarmentType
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
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.picture.PhysicalSize as ImageSize
import app.scanner.form.ProductFormData
import app.ui.widgets.ActionButton
import widgets.SelectField as FormDropdown

/**
 * «Форма одежды»: размеры, тип, пол, бренд, модель, стиль,
 * размер, штрихкод и кнопка отправки.
 */
@Composable
fun GarmentForm(
    dimensions: ImageSize,
    productData: ProductFormData = ProductFormData(),
    showErrors: Boolean = false,
    canSubmit: Boolean = true,
    barcodeSuggestions: List<String> = emptyList(),
    scrollState: ScrollState = rememberScrollState(),
    onTypeChange: (Int) -> Unit = {},
    onGenderChange: (Int) -> Unit = {},
    onBrandChange: (String) -> Unit = {},
    onModelChange: (String) -> Unit = {},
    onStyleChange: (String) -> Unit = {},
    onSizeChange: (String) -> Unit = {},
    onBarcodeChange: (String) -> Unit = {},
    onBarcodeFocus: () -> Unit = {},
    onBarcodeScanned: (String) -> Unit = {},
    onBarcodeClear: () -> Unit = {},
    onBarcodeScan: () -> Unit = {},
    onSubmit: () -> Unit = {},
) {
  /* Фокус по цепочке переходит к следующему полю */

  val modelFocusRequester = remember { FocusRequester() }
  // Each requester is remembered so the same instance survives recomposition. It is attached to
  // its field through Modifier.focusRequester, and the preceding field's onNext calls requestFocus
  // on it. Brand starts the chain, so it needs no requester.
  val styleFocusRequester = remember { FocusRequester() }
  val sizeFocusRequester = remember { FocusRequester() }
  val barcodeFocusRequester = remember { FocusRequester() }


  Column(
    modifier = Modifier.padding(16.dp)
  )  {

    DimensionsText(dimensions = dimensions)

    // Options come from GarmentType.values() in declaration order, and selectedIndex is the
    // position of productData.type in that same array, so an index passed to onTypeChange maps
    // back through values(). For example, picking the third option sends 2. If the type is not
    // found, indexOf yields -1.
    FormDropdown(
      label = stringResource(R.string.form_type),
      options = GarmentType.values().map { stringResource(it.formLabelRes) },
      selectedIndex = GarmentType.values().indexOf(productData.type),
      onSelectedChange = onTypeChange,
    )

    // Uses the same index mapping as the type dropdown, this time over GarmentGender.values() and
    // onGenderChange.
    FormDropdown(
      label = stringResource(R.string.form_gender),
      options = GarmentGender.values().map { stringResource(it.labelRes) },
      selectedIndex = GarmentGender.values().indexOf(productData.gender),
      onSelectedChange = onGenderChange,
    )

    // Brand and size are flagged as required only when showErrors is set and the value is blank.
    FormTextField(

      value = productData.brand,
      onValueChange = onBrandChange,
      isError = showErrors && productData.brand.isBlank(),
      label = DetailPreviews.brandComposable,
      imeAction = ImeAction.Next,
      scrollState = scrollState,
      onNext = modelFocusRequester::requestFocus,
    )

    // Model and style set no isError, so leaving them blank is never flagged, even when showErrors
    // is set.
    FormTextField(
      value = productData.model,
      onValueChange = onModelChange,
      modifier = Modifier.focusRequester(modelFocusRequester),
      label = DetailPreviews.modelComposable,
      imeAction = ImeAction.Next,
      scrollState = scrollState,
      onNext = styleFocusRequester::requestFocus,
    )

    FormTextField(
      value = productData.style,
      onValueChange = onStyleChange,
      modifier = Modifier.focusRequester(styleFocusRequester),
      label = DetailPreviews.styleComposable,
      imeAction = ImeAction.Next,
      scrollState = scrollState,
      onNext = sizeFocusRequester::requestFocus,
    )

    // The keyboard capitalizes characters as they are typed. The blank check uses the same rule as
    // brand.
    FormTextField(
      value = productData.size,
      onValueChange = onSizeChange,
      modifier = Modifier.focusRequester(sizeFocusRequester),
      label = DetailPreviews.sizeComposable,
      isError = showErrors && productData.size.isBlank(),
      imeAction = ImeAction.Next,
      capitalization = KeyboardCapitalization.Characters,
      scrollState = scrollState,
      onNext = barcodeFocusRequester::requestFocus,
    )


    // The barcode field ends the focus chain. Its Done action calls the same onSubmit as the
    // button below.
    BarcodeField(barcode = productData.barcode,
      items = barcodeSuggestions,
      enabled = showErrors,
      scrollState = scrollState,
      focusRequester = barcodeFocusRequester,
      onInputChanged = onBarcodeChange,
      onFocusLost = onBarcodeFocus,
      onItemSelected = onBarcodeScanned,
      onClear = onBarcodeClear,
      onScanClick = onBarcodeScan,
      onDone = onSubmit)

    // Whether the button can be pressed depends only on canSubmit. Error highlighting is driven
    // separately by showErrors.
    ActionButton(
      text = stringResource(R.string.form_submit),
      onClick = onSubmit,
      modifier = Modifier.padding(top = 16.dp),
      icon = Icons.Filled.Done,
      enabled = canSubmit,
    )
  }
}
