/*
 * Payload-free singleton actions forming a closed Action subtype, so a when over them can be
 * exhaustive.
 */
package ai.dorrorix.scanner

import navigation.Action

sealed class MeasurementAction : Action() {

    object SelectBack : MeasurementAction()
    object SelectCompare : MeasurementAction()
    object SelectGetSize : MeasurementAction()
    object SelectCopyUrl : MeasurementAction()
    object SelectShare : MeasurementAction()

}
