/*
 * Holds composable lambdas as object properties, so each is created once and reused across
 * compositions. One shows the localized size label; the others wrap a FormField for a fixed
 * PhysicalSize in Surface and MaterialTheme.
 */
package app.garment.form

import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.picture.PhysicalSize
import app.navigation.StringRes
import androidx.compose.material.MaterialTheme

internal object ComposableSingletons {
  /**
   * stringResource resolves the label from the current configuration, so this must run inside a
   * composition.
   */
  val lambda_1: @Composable () -> Unit = { Text(stringResource(StringRes.form_size)) }

  /**
   * The same size is repeated in lambda_5, so the two chains render identical content.
   */
  val lambda_2: @Composable () -> Unit = {
    FormField(PhysicalSize(0.45f, 1.223f))
  }

  val lambda_3: @Composable () -> Unit = {
    Surface(content = lambda_2)
  }

  /**
   * lambda_4 wraps MaterialTheme around Surface around FormField; lambda_7 builds the same chain from
   * lambda_6 and lambda_5.
   */
  val lambda_4: @Composable () -> Unit = { MaterialTheme(content = lambda_3) }

  val lambda_5: @Composable () -> Unit = {
    FormField(PhysicalSize(0.45f, 1.223f))
  }

  val lambda_6: @Composable () -> Unit = {
    Surface(content = lambda_5)
  }

  val lambda_7: @Composable () -> Unit = { MaterialTheme(content = lambda_6) }
}
