package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.products.ui.ProductScreen

/** Slot that renders [ProductScreen] for the entry's required "groupId" argument. */
internal fun NavBackStackEntry.GroupIdContent(): @Composable () -> Unit {
    val backStackEntry = this
    return {
        // Throws IllegalStateException if the entry has no arguments or no "groupId" string.
        ProductScreen(groupId = checkNotNull(backStackEntry.arguments?.getString("groupId")))
    }
}
