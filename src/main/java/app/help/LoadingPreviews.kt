package app.help

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ea.t_2
import k2.c1_2
import q2.w4_2

object LoadingPreviews {

  val loadingBoxLambda: @Composable BoxWithConstraintsScope.() -> Unit =
      @Composable {
        val size = maxHeight.value
        // Each badge is a fifth of size, so at 100 each badge is 20.
        val badgeSize = 0.2f * size
        // The 0.08 factor gives 8 at size 100.
        HelpFrame.showFrame(t_2.s(Modifier.matchParentSize(), 0.08f * size))
        // Offsets are computed in Double, then narrowed to Float: at 100 they come to 2 and 6.5
        // for the top badge and 3.5 for the bottom one.
        val sizeValue = size.toDouble()
        val topBadge =
            c1_2.j(
                t_2.w(
                    Modifier,
                    0.0f,
                    (0.02 * sizeValue).toFloat(),
                    (0.065 * sizeValue).toFloat(),
                    0.0f,
                    9),
                badgeSize)
        showHelpBadge(topBadge.align(f3.a_2.a_3.d), 2.0f)
        showHelpBadge(
            c1_2.j(t_2.w(Modifier, 0.0f, 0.0f, 0.0f, (sizeValue * 0.035).toFloat(), 7), badgeSize)
                .align(f3.a_2.a_3.h),
            190.0f)
      }
  val loadingContentLambda: @Composable () -> Unit =
      @Composable {
        showBadgeIcon()
      }
  val loadingFooterLambda: @Composable () -> Unit =
      @Composable {
        // Footer and placeholder both wrap the same badge icon in the same way.
        w4_2.c(c1_2.h(Modifier, 0.0f, 1), content = loadingContentLambda)
      }
  val loadingIconLambda: @Composable () -> Unit =
      @Composable {
        showBadgeIcon()
      }
  val loadingPlaceholderLambda: @Composable () -> Unit =
      @Composable {
        w4_2.c(c1_2.h(Modifier, 0.0f, 1), content = loadingIconLambda)
      }
}
