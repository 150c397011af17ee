/*
 * Draws a barcode input row with a scan button and, beneath it, a clickable list of suggestions.
 * The caller holds all state: the field shows barcode and items as given and only reports edits,
 * scan clicks, picks, clearing, Done and focus loss through callbacks. The field is flagged as an
 * error only when enabled is true and barcode is blank, so with the default enabled = false an
 * empty value shows no error.
 */
package app.garment.form

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.garment.R

@Composable
fun BarcodeField(
    barcode: String,
    items: List<String> = emptyList(),
    enabled: Boolean = false,
    scrollState: ScrollState = rememberScrollState(),
    focusRequester: FocusRequester = remember { FocusRequester() },
    onInputChanged: (String) -> Unit = {},
    onScanClick: () -> Unit = {},
    onItemSelected: (String) -> Unit = {},
    onFocusLost: () -> Unit = {},
    onClear: () -> Unit = {},
    autofocus: Boolean = false,
    onDone: () -> Unit = {}
) {
    // Read here so the suggestion click handlers can drop focus after a pick.
    val focusManager = LocalFocusManager.current
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 0.6 is the only weight in the row, so the field takes all the width left
            // after the 8dp spacer and the button.
            FormTextField(
                value = barcode,
                onValueChange = onInputChanged,
                modifier = Modifier
                    .weight(0.6f)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // The focus callback runs on every focus change, so only the change to
                        // unfocused is reported, including when picking a suggestion clears focus
                        // while the field holds it.
                        if (!it.isFocused) onFocusLost()
                    },
                label = { Text(stringResource(R.string.form_barcode)) },
                isError = enabled && barcode.isBlank(),
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Number,
                scrollState = scrollState,
                onClear = onClear,
                autofocus = autofocus,
                onDone = onDone
            )
            Spacer(Modifier.width(8.dp))
            Button(
                onClick = onScanClick,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(56.dp)
            ) {
                Icon(painterResource(R.drawable.ic_scan_barcode), contentDescription = null)
            }
        }
        // Suggestions listed right below the input field
        if (items.isNotEmpty()) Column(
            Modifier
                .offset(y = (-8).dp)
                .shadow(2.dp)
        ) {
            // One row per item, in list order, so duplicate items give duplicate rows.
            items.forEach {
                // The pick is reported before focus is cleared, so the caller sees the selection
                // ahead of any onFocusLost from the field.
                DropdownMenuItem(
                    onClick = { onItemSelected(it); focusManager.clearFocus() }
                ) { Text(it) }
            }
        }
    }
}
