package app.garment.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation.StringRes
import app.scanner.form.CreatingStatus

/**
 * Spinner with a caption naming the current creation step.
 */
internal class CreatingStatusText(private val status: CreatingStatus) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composable: Composer, changed: Int) {
    // Redraws unless the caller reports unchanged input and the composer is skipping; then the
    // previous output stays.
    if (((changed and 0b1011) xor 2) != 0 || !composable.skipping) {
      // Exhaustive over CreatingStatus, so adding a status fails to compile until it gets a
      // caption.
      val res = when (status) {
        CreatingStatus.IDLE -> 0
        CreatingStatus.UPLOADING_PICTURE -> StringRes.form_uploading_picture
        CreatingStatus.VALIDATING_MEASUREMENTS -> StringRes.form_uploading_measurements
        CreatingStatus.COLLECTING_HINTS -> StringRes.form_inquiry_in_progress
        CreatingStatus.CREATING_PRODUCT_GROUP -> StringRes.form_creating_product_group
        CreatingStatus.CREATING_PRODUCT -> StringRes.form_creating_product
      }

      Column(
          modifier = Modifier.padding(16.dp),
          horizontalAlignment = Alignment.CenterHorizontally
      ) {
        CircularProgressIndicator()
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(res), textAlign = TextAlign.Center)
      }

      // Returning here keeps skipToGroupEnd for the skipped case only.
      return
    }

    composable.skipToGroupEnd()
  }
}
