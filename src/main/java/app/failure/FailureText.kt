/*
 * Shows the failure screen's title, an 8dp gap, then a centred sentence chosen by the FailureType.
 * Both texts are emitted straight into the caller's layout, which decides how they are arranged.
 */
package app.failure

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation.StringRes

/** The failure title and the sentence for the error's kind. */
@Composable
fun FailureText(type: FailureType) {
    Text(stringResource(StringRes.failure_status_title), style = MaterialTheme.typography.h5)
    Spacer(Modifier.height(8.dp))
    Text(
        stringResource(
            when (type) {
                FailureType.INTERNAL -> StringRes.failure_internal_error
                FailureType.PROCESSING -> StringRes.failure_processing_error
                FailureType.NETWORK -> StringRes.failure_network_error
            }
        ),
        textAlign = TextAlign.Center,
    )
}
