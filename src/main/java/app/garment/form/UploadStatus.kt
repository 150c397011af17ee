/*
 * Draws a small status badge for a picture upload from a PictureStatus value. Idle draws nothing,
 * Empty shows a spinner with an uploading label, Uploaded shows a success-tinted check, and
 * UploadFailed shows an error-tinted cross. The failure label depends on whether a retake is
 * needed.
 */
package app.garment.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.StringRes
import app.scanner.form.PictureStatus
import app.scanner.form.PictureStatus.Empty
import app.scanner.form.PictureStatus.Idle
import app.scanner.form.PictureStatus.UploadFailed
import app.scanner.form.PictureStatus.Uploaded
import app.style.Colors

@Composable
fun UploadStatus(
	status: PictureStatus,
	modifier: Modifier = Modifier,
) {
	// The translucent rounded background is added only when content is drawn, so Idle leaves no
	// visible patch, though the padding below still applies.
	val contentModifier = if (status != Idle) {
		modifier.background(
			MaterialTheme.colors.surface.copy(alpha = 0.6f),
			RoundedCornerShape(4.dp)
		)
	} else modifier
	Column(
		modifier = contentModifier.padding(4.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		when (status) {
			Idle -> {}
			// Empty counts as an upload in progress, so it shows the indeterminate spinner and the
			// uploading text.
			Empty -> {
				CircularProgressIndicator(
					modifier = Modifier.size(12.dp),
					strokeWidth = 2.dp
				)
				Spacer(Modifier.height(4.dp))
				Text(text = stringResource(StringRes.form_picture_uploading), fontSize = 12.sp)
			}

			is Uploaded -> {

				// The icon has a null contentDescription because the Text below it carries the
				// state for accessibility services.
				Icon(
					imageVector = Icons.Filled.CheckCircle,
					contentDescription = null,
					modifier = Modifier.size(12.dp),
					tint = Colors.success
				)
				Spacer(Modifier.height(4.dp))
				Text(text = stringResource(StringRes.form_picture_uploaded), fontSize = 12.sp)
			}

			is UploadFailed -> {

				Icon(
					imageVector = Icons.Filled.Cancel,
					contentDescription = null,
					modifier = Modifier.size(12.dp),
					tint = MaterialTheme.colors.error
				)
				Spacer(Modifier.height(4.dp))
				// If requiresRetake is true, the generic error-occurred text replaces the
				// upload-failed text. Otherwise the upload-failed text is shown.
				Text(
					text = if (status.requiresRetake) stringResource(StringRes.form_picture_error_occurred) else
						stringResource(StringRes.form_picture_upload_failed),
					fontSize = 12.sp
				)
			}
		}
	}
}
