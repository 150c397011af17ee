package app.ui.swipe

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.debug.ui.SwipeDismissComposableSingletons

/**
 * A row the user swipes from end to start to dismiss; [onDismissed] then gets [key]. The caller
 * owns [dismissState], so it can reset the row. [content] gets whether the row is being swiped.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeToDismissItem(
    key: String,
    onDismissed: (String) -> Unit,
    dismissState: DismissState,
    content: @Composable (Boolean) -> Unit
) {
    LaunchedEffect(dismissState.currentValue) {
        if (dismissState.isDismissed(DismissDirection.EndToStart)) onDismissed(key)
    }
    SwipeToDismiss(
        state = dismissState,
        directions = setOf(DismissDirection.EndToStart),
        background = SwipeDismissComposableSingletons.swipeDismissContent
    ) {
        content(dismissState.dismissDirection != null)
    }
}
