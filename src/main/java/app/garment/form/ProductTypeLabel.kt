/*
 * Shows a title chosen by the kind of form data held in the given FormState: measurement, product
 * or product variant.
 */
package app.garment.form

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.StringRes
import app.scanner.form.FormState
import app.scanner.form.MeasurementFormData
import app.scanner.form.ProductFormData
import app.scanner.form.ProductVariantFormData

internal class ProductTypeLabel(private val item: FormState) {
  @Composable
  operator fun invoke() {
    run {
      // This when has no else, so a new data subtype must be given a title here before the code
      // compiles.
      val res = when (item.data) {
        is MeasurementFormData -> StringRes.form
        is ProductFormData -> StringRes.form_add_product
        is ProductVariantFormData -> StringRes.form_add_product_variant
      }

      Text(text = stringResource(res))
    }
  }
}
