/*
 * Renders the profile body: the email, an account-type badge for retailers, and a log-out button
 * guarded by a confirmation dialog. ProfileMenu keeps the dialog's visibility in its own
 * remembered state. The caller's onLogOut goes only to LogOutDialog, so pressing the button just
 * opens the dialog and never logs out by itself.
 */
package app.profile.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.StringRes
import app.profile.ProfileState

@Composable
fun ProfileScreen(state: ProfileState, onSelectLogOut: () -> Unit) {
	Surface(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
		Column(modifier = Modifier.padding(16.dp)) {
			InfoRow(label = state.email)
			// Retailers get a 16dp gap and the badge, while other accounts get a larger 48dp gap.
			// This keeps the log-out button well below the email either way.
			if (state.isRetailer) {
				Spacer(modifier = Modifier.height(16.dp))
				AccountInfo()
			} else {
				Spacer(modifier = Modifier.height(48.dp))
			}
			ProfileMenu(onLogOut = onSelectLogOut, modifier = Modifier.align(Alignment.CenterHorizontally))
		}
	}
}

@Composable
fun ProfileMenu(onLogOut: () -> Unit, modifier: Modifier) {
	// Whether the log-out confirmation dialog is shown
	val showDialog = remember { mutableStateOf(false) }
	// Setting the flag to true recomposes ProfileMenu, and the block below then adds the dialog.
	val onClick = remember(showDialog) { { showDialog.value = true } }
	Button(onClick = onClick, modifier = modifier) {
		Text(text = stringResource(StringRes.profile_log_out))
	}
	if (showDialog.value) {
		// The dismiss lambda resets the flag, so the next recomposition drops the dialog from the
		// tree.
		LogOutDialog(onLogOut, remember(showDialog) { { showDialog.value = false } })
	}
}

@Composable
fun InfoRow(label: String) {
	Column(modifier = Modifier) {
		Text(
			text = stringResource(StringRes.profile_email),
			style = MaterialTheme.typography.bodyMedium
		)

		// The label is the raw email from the profile state, shown under the localized heading.
		Text(
			text = label
		)
	}
}

@Composable
fun AccountInfo() {
	Column(modifier = Modifier) {
		Text(
			text = stringResource(StringRes.profile_account_type),
			style = MaterialTheme.typography.bodyMedium
		)

		Spacer(modifier = Modifier.height(4.dp))

		val primaryColor = MaterialTheme.colorScheme.primary

		// Border and background share the 45dp rounded shape, so the text shows as a pill: a
		// 0.4-alpha primary outline around a 0.2-alpha fill. Padding comes last in the chain, so
		// it applies inside the pill, between its edge and the text.
		Text(
			text = stringResource(StringRes.profile_retailer),
			modifier = Modifier.border(
				width = 1.dp,
				color = primaryColor.copy(alpha = 0.4f),
				shape = RoundedCornerShape(45.dp)
			).background(
				color = primaryColor.copy(alpha = 0.2f),
				shape = RoundedCornerShape(45.dp)
			).padding(horizontal = 8.dp, vertical = 4.dp),
			style = MaterialTheme.typography.bodyMedium
		)
	}
}
