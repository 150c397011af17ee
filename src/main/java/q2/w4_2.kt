package q2

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Material Surface, as the help previews call it. */
object w4_2 {
    @Composable
    fun c(modifier: Modifier, content: @Composable () -> Unit) = Surface(modifier = modifier, content = content)
}
