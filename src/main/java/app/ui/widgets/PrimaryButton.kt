package app.ui.widgets

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

/** The top bar's back button. */
@Composable
fun primaryButton(onClick: () -> Unit) = IconButton(onClick = onClick) { NavIcons.backIcon() }
