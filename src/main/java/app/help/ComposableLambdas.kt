/*
 * Holds composable lambdas used as content for the help icons. The constraints lambda draws the
 * pants image inside the box and a status dot at its bottom centre. It scales every inset and size
 * from the box's maximum width and height. The four no-argument lambdas each call showHelpIcon,
 * two of them inside a full-size Surface.
 */
package app.help

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableLambdas {
    /**
     * All image insets come from the height. For a 200 dp tall box the image is inset 10 dp at
     * start, top and end and 44 dp at the bottom, leaving room for the dot. The dot is 35% of the
     * width across, and its stroke width value is 0.02 times the width value.
     */
    val boxWithConstraintsLambda: @Composable BoxWithConstraintsScope.() -> Unit = {
        // work with the constraints as plain floats
        val maxWidth = maxWidth.value      // dp → Float
        val maxHeight = maxHeight.value    // dp → Float

        showPantsIcon(
            modifier = Modifier
                .matchParentSize()
                .padding(
                    start = (maxHeight * 0.05f).dp,
                    top = (maxHeight * 0.05f).dp,
                    end = (maxHeight * 0.05f).dp,
                    bottom = (maxHeight * 0.22f).dp
                )
        )

        showStatusDot(
            strokeWidth = maxWidth * 0.02f,
            modifier = Modifier
                .size((maxWidth * 0.35f).dp)
                .align(Alignment.BottomCenter)
                .padding(bottom = (maxHeight * 0.05f).dp)
        )
    }

    val iconLambda: @Composable () -> Unit = {
        showHelpIcon()
    }

    /**
     * Fills the available space with a Material Surface whose content is iconLambda.
     */
    val labelLambda: @Composable () -> Unit = {
        Surface(modifier = Modifier.fillMaxSize(), content = iconLambda)
    }

    val dotLambda: @Composable () -> Unit = {
        showHelpIcon()
    }

    /**
     * Same Surface wrapper as labelLambda, with dotLambda as its content.
     */
    val badgeLambda: @Composable () -> Unit = {
        Surface(modifier = Modifier.fillMaxSize(), content = dotLambda)
    }
}
