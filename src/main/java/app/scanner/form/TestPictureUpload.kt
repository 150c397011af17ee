package app.scanner.form

import ai.dorrorix.api.DorrorixApiException
import app.picture.CapturedPicture as Picture
import app.debug.DebugOption
import app.failure.FailureInfo
import app.navigation.NavigationGraph
import app.navigation.StringRes
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Uploads the picture together with its AR metadata. On success a message is shown and the
 * form is closed; on failure the failure screen is opened.
 */
suspend fun runTestPictureUpload(
  picture: Picture,
  state: MutableStateFlow<FormState>,
  controller: NavigationGraph,
) {
  state.value = FormState(
    picture = picture,
    dialogStatus = FormStatus.UPLOADING_MEASUREMENTS
  )

  val file = File(picture.path)

  val entries = controller.arEntries.getEntries()

  val arMetadataJson = controller.encoder.encode(controller.endpoints, entries)

  // Only DorrorixApiException is caught, so other errors propagate with the uploading status still
  // set.
  try {
    controller.api.uploadTestPicture(file, arMetadataJson)
    controller.snackbars.showToast(StringRes.test_picture_upload_completed)

    // Toggle the auto-focus debug option
    val already = controller.debugOptions.isEnabled(DebugOption.ENABLE_AUTO_FOCUS)
    // Each successful upload flips the option, so two uploads restore it.
    controller.debugOptions.setEnabled(DebugOption.ENABLE_AUTO_FOCUS, !already)

    controller.navigator.navigateBack()
  } catch (err: DorrorixApiException) {
    // Closes the form before the failure screen opens, and that screen offers no retry.
    controller.navigator.navigateBack()
    controller.state.failure.value = FailureInfo(err, retryable = false)
    controller.navigator.navigate("failure")
  }
}
