/*
 * Help navigation actions: step back or advance, both carrying no data.
 */
package ai.dorrorix.scanner

import navigation.Action

sealed class HelpAction : Action() {

    object SelectBack : HelpAction()

    object SelectNext : HelpAction()
}
