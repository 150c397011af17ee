/*
 * Shows a physical size as a centered, full-width line of the form "width cm × height cm", with a
 * bottom margin.
 */
package app.garment.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.picture.PhysicalSize

@Composable
fun DimensionsText(dimensions: PhysicalSize) {
  // format uses the default locale and rounds to two decimals, so 1.223f becomes "1.22", and the
  // separator may be a comma.
  val width = "%.2f".format(dimensions.width)
  val height = "%.2f".format(dimensions.height)
  Text(
      text = "$width cm × $height cm",
      modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
      textAlign = TextAlign.Center
  )
}
