package app.camera

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The screen frame: a top bar over the content. */
@Composable
fun AppScaffold(topBar: @Composable () -> Unit, content: @Composable () -> Unit) =
    Scaffold(topBar = topBar) { padding -> Box(Modifier.padding(padding)) { content() } }
