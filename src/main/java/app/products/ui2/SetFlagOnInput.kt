/*
 * Text-change callback that ignores the new text and sets flag true.
 */
package app.products.ui2

import androidx.compose.runtime.MutableState

internal class SetFlagOnInput(private val flag: MutableState<Boolean>) : (String) -> Unit {

    override fun invoke(s: String) {
        flag.value = true
    }
}
