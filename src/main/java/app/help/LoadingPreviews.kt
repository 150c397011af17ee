/*
 * Defines composable lambdas for a loading-state help preview. The box lambda draws a frame and
 * two badges, with every size derived from the box's maximum height. The content and icon lambdas
 * both draw the badge icon. The footer and placeholder lambdas show those two inside a full-size
 * Surface.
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

object LoadingPreviews {

  /**
   * Takes maxHeight as a plain number and scales everything from it. At a height of 100, the frame
   * inset is 8 and each badge is 20 square. The top badge sits 2 below the top and 6.5 in from the
   * end, and the bottom badge sits 3.5 above the bottom.
   */
  val loadingBoxLambda: @Composable BoxWithConstraintsScope.() -> Unit =
      @Composable {
        val size = maxHeight.value
        val badgeSize = 0.2f * size
        // The frame fills the box but is inset by 8% of the height on every side.
        HelpFrame.showFrame(Modifier.matchParentSize().padding((0.08f * size).dp))
        val sizeValue = size.toDouble()
        val topBadge =
            Modifier
                .padding(
                    top = (0.02 * sizeValue).toFloat().dp,
                    end = (0.065 * sizeValue).toFloat().dp)
                .size(badgeSize.dp)
        showHelpBadge(topBadge.align(Alignment.TopEnd), 2.0f)
        // The second badge is pinned to the bottom-start corner, opposite the first, and gets
        // 190.0f where the first gets 2.0f.
        showHelpBadge(
            Modifier.padding(bottom = (sizeValue * 0.035).toFloat().dp).size(badgeSize.dp)
                .align(Alignment.BottomStart),
            190.0f)
      }
  val loadingContentLambda: @Composable () -> Unit =
      @Composable {
        showBadgeIcon()
      }
  val loadingFooterLambda: @Composable () -> Unit =
      @Composable {
        Surface(modifier = Modifier.fillMaxSize(), content = loadingContentLambda)
      }
  val loadingIconLambda: @Composable () -> Unit =
      @Composable {
        showBadgeIcon()
      }
  val loadingPlaceholderLambda: @Composable () -> Unit =
      @Composable {
        Surface(modifier = Modifier.fillMaxSize(), content = loadingIconLambda)
      }
}
