/*
 * Keeps the product form's field labels as composable lambdas that can be handed to a label slot.
 * Each reads its string resource only when composed, so it follows the current locale.
 */
package app.garment.form

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.StringRes

/** The product form's field labels. */
internal object DetailPreviews {
    val brandComposable: @Composable () -> Unit = { Text(stringResource(StringRes.form_brand)) }
    val modelComposable: @Composable () -> Unit = { Text(stringResource(StringRes.form_model)) }
    val styleComposable: @Composable () -> Unit = { Text(stringResource(StringRes.form_style)) }
    val sizeComposable: @Composable () -> Unit = ComposableSingletons.lambda_1
}
