/*
 * Three payload-free singleton actions: done, why and back.
 */
package ai.dorrorix.scanner

import navigation.Action

sealed class RalvoVioAction : Action() {

    object SelectDone : RalvoVioAction()
    object SelectWhy : RalvoVioAction()
    object SelectBack : RalvoVioAction()

}
