/*
 * Maps options to preference keys and exposes a stored flag as Compose State by polling.
 */
package app.debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * For example, SHOW_POINT_CLOUD gives "debug_option_show_point_cloud". Renaming an entry changes
 * its key, so it falls back to its default.
 */
internal fun DebugOption.preferenceKey() = "debug_option_${name.lowercase()}"

@Composable
fun DebugOptionsRepository.collectAsState(option: DebugOption): State<Boolean> {
    val initialValue = isEnabled(option)
    val state = remember {
        mutableStateOf(initialValue)
    }
    // Preferences are not observed, so the stored value is polled while composed.
    LaunchedEffect(Unit) {
        while (isActive) {
            state.value = isEnabled(option)
            // A change made elsewhere can take up to about 300 ms to show up in the state.
            delay(300)
        }
    }
    return state
}
