/*
 * Renders a progress spinner above a localized message for the current creation step, or nothing
 * when the status is HIDDEN. The status is fixed at construction. invoke maps it to a string
 * resource and lays both out in a padded, centered column.
 */
package app.garment.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation.StringRes
import app.scanner.form.FormStatus as CreatingStatus

internal class CreatingStatusText(private val status: CreatingStatus) {
  @Composable
  operator fun invoke() {
    // The return inside this inline run leaves invoke itself, so HIDDEN emits no UI at all.
    run {
      // This when is used as an expression and has no else branch, so a new status value will not
      // compile until it is mapped here.
      val res = when (status) {
        CreatingStatus.HIDDEN -> return
        CreatingStatus.UPLOADING_PICTURE -> StringRes.form_uploading_picture
        CreatingStatus.UPLOADING_MEASUREMENTS -> StringRes.form_uploading_measurements
        CreatingStatus.INQUIRY_IN_PROGRESS -> StringRes.form_inquiry_in_progress
        CreatingStatus.CREATING_PRODUCT_GROUP -> StringRes.form_creating_product_group
        CreatingStatus.CREATING_PRODUCT -> StringRes.form_creating_product
      }

      Column(
          modifier = Modifier.padding(16.dp),
          horizontalAlignment = Alignment.CenterHorizontally
      ) {
        CircularProgressIndicator()
        // An 8 dp gap keeps the message from touching the spinner.
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(res), textAlign = TextAlign.Center)
      }

    }
  }
}
