package sharedui

import androidx.compose.runtime.staticCompositionLocalOf
import app.navigation.NavigationGraph

/** The screens' shared dependency object, provided once for the whole composition. */
val LocalSharedComponent = staticCompositionLocalOf<NavigationGraph> { error("No NavigationGraph provided") }
