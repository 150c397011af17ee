package app.garment.form

import ai.dorrorix.R
import ai.dorrorix.common.domain.GarmentGender
import ai.dorrorix.common.domain.GarmentType
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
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
import h2.q0_2
import image.ImageSize
import app.scanner.form.ProductFormData
import app.ui.widgets.ActionButton
import widgets.FormDropdown

/**
 * «Форма одежды»: размеры, тип, пол, бренд, модель, стиль,
 * размер, штрихкод и кнопка отправки.
 */
@Composable
fun GarmentForm(
    dimensions: ImageSize,
    productData: ProductFormData = ProductFormData(),
    showBrand: Boolean = false,
    canSubmit: Boolean = true,
    sizeOptions: List<String> = emptyList(),
    keyboardOptions: q0_2 = h2.b(),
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
    onSubmit: () -> Unit = {},
) {
  val productDataSate = productData

  /* Фокус по цепочке переходит к следующему полю */

  val modelFocusRequester = remember { FocusRequester() }
  // remember keeps the same requesters across recompositions. The chain runs brand → model → style
  // → size → barcode. Each requester must be attached through Modifier.focusRequester before the
  // previous field's IME action calls requestFocus.
  val styleFocusRequester = remember { FocusRequester() }
  val sizeFocusRequester = remember { FocusRequester() }
  val barcodeFocusRequester = remember { FocusRequester() }


  Column(
    modifier = Modifier.padding(16.dp)
  )  {

    DimensionsText(dimensions = dimensions)

    // The dropdown reports an index into GarmentType.values(), so onTypeChange must map it back in
    // that same enum order. A type missing from values() gives a selection of -1.
    FormDropdown(
      label = stringResource(R.string.form_type),
      options = GarmentType.values().map { stringResource(it.formLabelRes) },
      selected = GarmentType.values().indexOf(productDataSate.type),
      onSelect = onTypeChange,
    )

    // Gender works like type: onGenderChange gets an index into GarmentGender.values(), so
    // reordering that enum changes what each index means.
    FormDropdown(
      label = stringResource(R.string.form_gender),
      options = GarmentGender.values().map { stringResource(it.labelRes) },
      selected = GarmentGender.values().indexOf(productDataSate.gender),
      onSelect = onGenderChange,
    )

    // Brand and size are flagged as required only when showBrand is set and the value is blank.
    FormTextField(

      value = productDataSate.brand,
      onValueChange = onBrandChange,
      isRequired = showBrand && productDataSate.brand.isBlank(),
      label = DetailPreviews.brandComposable,
      imeAction = ImeAction.Next,
      keyboardOptions = keyboardOptions,
      keyboardActions = modelFocusRequester::requestFocus,
    )

    FormTextField(
      value = productDataSate.model,
      onValueChange = onModelChange,
      modifier = Modifier.focusRequester(modelFocusRequester),
      label = DetailPreviews.modelComposable,
      imeAction = ImeAction.Next,
      keyboardOptions = keyboardOptions,
      keyboardActions = styleFocusRequester::requestFocus,
    )

    FormTextField(
      value = productDataSate.style,
      onValueChange = onStyleChange,
      modifier = Modifier.focusRequester(styleFocusRequester),
      label = DetailPreviews.styleComposable,
      imeAction = ImeAction.Next,
      keyboardOptions = keyboardOptions,
      keyboardActions = sizeFocusRequester::requestFocus,
    )

    // Characters capitalization makes the keyboard suggest capitals for size codes.
    FormTextField(
      value = productDataSate.size,
      onValueChange = onSizeChange,
      modifier = Modifier.focusRequester(sizeFocusRequester),
      label = DetailPreviews.sizeComposable,
      isRequired = showBrand && productDataSate.size.isBlank(),
      imeAction = ImeAction.Next,
      capitalization = KeyboardCapitalization.Characters,
      keyboardOptions = keyboardOptions,
      keyboardActions = barcodeFocusRequester::requestFocus,
    )


    // The barcode field ends the focus chain, and its done action calls onSubmit.
    BarcodeField(barcode = productDataSate.barcode,
      sizeOptions = sizeOptions,
      showBrand = showBrand,
      keyboardOptions = keyboardOptions,
      focusRequester = barcodeFocusRequester,
      onBarcodeChange = onBarcodeChange,
      onBarcodeFocus = onBarcodeFocus,
      onBarcodeScanned = onBarcodeScanned,
      onBarcodeClear = onBarcodeClear,
      onBarcodeDone = onSubmit)

    // canSubmit only sets whether this button is enabled.
    ActionButton(
      text = stringResource(R.string.form_submit),
      onClick = onSubmit,
      modifier = Modifier.padding(top = 16.dp),
      icon = Icons.Filled.Done,
      isEnabled = canSubmit,
    )
  }
}
