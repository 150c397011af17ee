package app.scanner.form

import ai.dorrorix.api.DorrorixApiException
import app.navigation.NavigationGraph

internal suspend fun PictureUploadLogic(
    picture: Picture,
    deps: NavigationGraph,
): PictureUploadResult {
    // AR metadata is snapshotted and encoded before the upload. Only DorrorixApiException becomes a
    // Failure, and other exceptions propagate.
    val entries = deps.arMetadata.getEntries()
    val metadata = deps.arMetadataEncoder.encode(deps.endpoints, entries)
    return try {
        val uploadResponse = deps.api.uploadPicture(picture, metadata)
        PictureUploadResult.Success(uploadResponse)
    } catch (e: DorrorixApiException) {
        PictureUploadResult.Failure(e)
    }
}
