package ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.androidx.compose.KoinAndroidContext

/** The full-window surface every screen is drawn on, with the app's Koin in composition. */
@Composable
fun ScreenContainer(content: @Composable () -> Unit) {
    KoinAndroidContext {
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colors.background, content = content)
    }
}
