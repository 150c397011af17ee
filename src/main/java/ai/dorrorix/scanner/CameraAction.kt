/*
 * Camera capture actions expressed as Action subclasses: navigation selections, clearing of three
 * separate ids, plane detection updates, captured pictures and wrapped errors.
 */
package ai.dorrorix.scanner

import ai.dorrorix.common.DorrorixException
import app.picture.CapturedPicture as Picture
import navigation.Action

sealed class CameraAction : Action() {

    object SelectBack : CameraAction()

    /**
     * Carries the latest plane detection result as one flag rather than a separate action for each
     * state.
     */
    data class UpdatePlaneDetection(val isDetected: Boolean) : CameraAction()

    object SelectShutter : CameraAction()

    object SelectHistory : CameraAction()

    object SelectHelp : CameraAction()

    object SelectDorrorixId : CameraAction()

    object SelectClearDorrorixId : CameraAction()

    object SelectClearInquiryId : CameraAction()

    object SelectClearGroupId : CameraAction()

    object SelectUserProfile : CameraAction()

    data class TakePicture(val picture: Picture) : CameraAction()


    /**
     * Failures travel through the same action stream, wrapped as DorrorixException.
     */
    data class HandleError(val error: DorrorixException) : CameraAction()
}
