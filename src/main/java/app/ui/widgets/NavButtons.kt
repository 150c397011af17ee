package app.ui.widgets

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

/** The up button of a top bar: the back arrow. */
@Composable
fun backButton(onClick: () -> Unit) = IconButton(onClick = onClick, content = NavIcons.backIcon)

/** The up button that closes the screen: the close cross. */
@Composable
fun closeButton(onClick: () -> Unit) = IconButton(onClick = onClick, content = NavIcons.closeIcon)
