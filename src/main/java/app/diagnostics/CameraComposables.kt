/*
 * Holds composable content lambdas as values of one object, so each is built once and passed by
 * reference instead of being recreated at every call site. Two are text labels for row-scoped
 * slots. The rest pass another lambda from this object as the content of a default Surface.
 */
package app.diagnostics

import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import res.R
import theme.OverlayTextColor

internal object CameraComposables {

    /**
     * The RowScope receiver limits this to row-content slots such as button bodies; its style
     * matches productVariantLabelLambda, and only the string differs.
     */
    val inquiryLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.scanner_inquiry),
            color = OverlayTextColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }

    val productVariantLabelLambda: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.scanner_product_variant),
                color = OverlayTextColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }

    val placeholderLambda: @Composable () -> Unit = {
        CameraPlaceholder("f82ks7f8")
    }

    /**
     * Wraps placeholderLambda in a default Surface; secondaryButtonLambda and bottomBarLambda
     * repeat this same nesting.
     */
    val cameraBarLambda: @Composable () -> Unit = {
        Surface(content = placeholderLambda)
    }

    val iconLambda: @Composable () -> Unit = {
        CameraIcon()
    }

    val secondaryButtonLambda: @Composable () -> Unit = {
        Surface(content = iconLambda)
    }

    val textLambda: @Composable () -> Unit = {
        CameraText()
    }

    val bottomBarLambda: @Composable () -> Unit = {
        Surface(content = textLambda)
    }
}
