/*
 * Two payload-free singleton actions: going back and logging out.
 */
package ai.dorrorix.scanner

import navigation.Action

sealed class ProfileAction : Action() {

    object SelectBack : ProfileAction()
    object SelectLogOut : ProfileAction()

}
