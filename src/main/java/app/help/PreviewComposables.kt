/*
 * Defines composable lambdas for the plain help preview. The box lambda draws a bordered frame
 * whose border and insets scale with the box's maximum height. The content and icon lambdas each
 * draw the help icon. The footer and placeholder lambdas place those inside a full-size Surface.
 */
package app.help

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

object PreviewComposables {
  /**
   * Only the height is read, so a wide but short box gets thin padding on every side.
   */
  val boxWithConstraintsLambda: @Composable BoxWithConstraintsScope.() -> Unit =
      @Composable {
        val size = maxHeight.value
        // Every size here scales with the height: at 200 the padding is 4, the second inset is 24 (6 ×
        // padding), and the 0.005 factor gives 1.
        val padding = 0.02f * size
        // The border comes before the padding in the chain, so it traces the outer edge of the
        // box. The padding then insets the frame's content inside that border, with the vertical
        // inset six times the horizontal one.
        HelpFrame.showFrame(
            Modifier.matchParentSize()
                .border((size * 0.005f).dp, MaterialTheme.colors.onSurface, RectangleShape)
                .padding(horizontal = padding.dp, vertical = (6 * padding).dp))
      }
  val contentLambda: @Composable () -> Unit =
      @Composable {
        showHelpIcon()
      }
  /**
   * The footer and placeholder lambdas are identical apart from which inner lambda they pass. Both
   * inner lambdas call showHelpIcon.
   */
  val footerLambda: @Composable () -> Unit =
      @Composable {
        Surface(modifier = Modifier.fillMaxSize(), content = contentLambda)
      }
  val iconLambda: @Composable () -> Unit =
      @Composable {
        showHelpIcon()
      }
  val placeholderLambda: @Composable () -> Unit =
      @Composable {
        Surface(modifier = Modifier.fillMaxSize(), content = iconLambda)
      }
}
