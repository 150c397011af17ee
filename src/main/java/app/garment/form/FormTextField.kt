/*
 * Draws a single-line outlined text field that rejects input longer than a limit and can take
 * focus when first shown. It also shows a clear button and scrolls a caller-supplied scroll state
 * so the field moves into view after it gains focus. The positioning callback records a target
 * offset on each layout pass. The focus callback then waits and animates the scroll to that
 * recorded offset. Done hides the soft keyboard before calling the caller's handler, and Next just
 * forwards.
 */
package app.garment.form

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The field is fully controlled: it shows only the `value` passed in, so accepted edits appear
 * only after the caller updates its state from `onValueChange`.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FormTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    imeAction: ImeAction = ImeAction.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    scrollState: ScrollState = rememberScrollState(),
    onNext: (() -> Unit)? = null,
    onDone: (() -> Unit)? = null,
    autofocus: Boolean = false,
    maxLength: Int = 22,
    onClear: (() -> Unit)? = null
) {
    val coroutineScope = rememberCoroutineScope()
    // Scroll position that brings this field into view when it gains focus
    var scrollOffset = 0f
    // The offset is 120dp converted with the current density. For example, at density 2, a field
    // at root y 900px with scroll value 200 gives a target of 900 + 200 - 240 = 860.
    val keyboardOffset = with(LocalDensity.current) { 120.dp.toPx() }
    val keyboardController = LocalSoftwareKeyboardController.current

    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this runs once when the field enters composition, so turning `autofocus` on
    // later does not request focus.
    LaunchedEffect(Unit) { if (autofocus) focusRequester.requestFocus() }
    val fieldModifier = modifier
        .focusRequester(focusRequester)
        .onGloballyPositioned { coordinates ->
            scrollOffset = coordinates.positionInRoot().y + scrollState.value - keyboardOffset
        }
        .onFocusChanged { state ->
            if (state.isFocused) {
                // Every focus gain launches a separate coroutine in the composition's scope, and
                // it reads `scrollOffset` only after the delay.
                coroutineScope.launch {
                    // Give the soft keyboard time to appear before scrolling
                    delay(300L)
                    // `toInt()` truncates the fractional pixel offset before scrolling.
                    scrollState.animateScrollTo(scrollOffset.toInt(), SpringSpec())
                }
            }
        }
        .fillMaxWidth()
        .padding(vertical = 8.dp)

    val keyboardOptions = KeyboardOptions(
        capitalization = capitalization,
        keyboardType = keyboardType,
        imeAction = imeAction
    )

    // Hiding the keyboard comes before `onDone`, and it still happens when `onDone` is null; the
    // remember keys rebuild the lambda only when the controller or the handler changes.
    val doneAction: KeyboardActionScope.() -> Unit = remember(keyboardController, onDone) {
        {
            keyboardController?.hide()
            onDone?.invoke()
        }
    }
    // With a null `onNext`, the Next key does nothing here.
    val nextAction: KeyboardActionScope.() -> Unit = remember(onNext) {
        {
            onNext?.invoke()
        }
    }
    // Only Done and Next are given handlers; other IME actions get no callback from this field.
    val keyboardActions = KeyboardActions(onDone = doneAction, onNext = nextAction)

    // A paste that would pass maxLength (22 unless given) characters is dropped whole, not cut
    // short. Exactly maxLength is accepted.
    val limitedChange: (String) -> Unit = remember(onValueChange, maxLength) {
        { newValue: String ->
            // Input longer than maxLength characters is ignored
            if (newValue.length <= maxLength) {
                // With the default limit of 22, a 23-character value is dropped and the caller's
                // state keeps the previous text.
                onValueChange(newValue)
            }
        }
    }

    // The clear icon appears only when `onClear` is given and the value is non-empty.
    OutlinedTextField(
        value = value,
        onValueChange = limitedChange,
        modifier = fieldModifier,
        label = label,
        isError = isError,
        trailingIcon = if (onClear != null && value.isNotEmpty()) {
            { IconButton(onClick = onClear) { Icon(Icons.Filled.Clear, contentDescription = null) } }
        } else null,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true
    )
}
