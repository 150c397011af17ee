package app.help

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ea.t_2
import h2.d_2
import k2.c1_2
import k3.h0_2
import q2.t0_2
import q2.w4_2

object PreviewComposables {
  val boxWithConstraintsLambda: @Composable BoxWithConstraintsScope.() -> Unit =
      @Composable {
        val size = maxHeight.value
        // Every size here scales with the height: at 200 the padding is 4, the second inset is 24 (6 ×
        // padding), and the 0.005 factor gives 1.
        val padding = 0.02f * size
        HelpFrame.showFrame(
            t_2.t(
                d_2.b(Modifier.matchParentSize(), size * 0.005f, t0_2.a_5.current.g(), h0_2.a),
                padding,
                6 * padding))
      }
  val contentLambda: @Composable () -> Unit =
      @Composable {
        showHelpIcon()
      }
  val footerLambda: @Composable () -> Unit =
      @Composable {
        // Footer and placeholder wrap the same help icon in the same way.
        w4_2.c(c1_2.h(Modifier, 0.0f, 1), content = contentLambda)
      }
  val iconLambda: @Composable () -> Unit =
      @Composable {
        showHelpIcon()
      }
  val placeholderLambda: @Composable () -> Unit =
      @Composable {
        w4_2.c(c1_2.h(Modifier, 0.0f, 1), content = iconLambda)
      }
}
