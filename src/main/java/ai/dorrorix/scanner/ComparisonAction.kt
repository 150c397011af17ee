/*
 * Comparison actions: going back, closing, or starting a comparison, none carrying data.
 */
package ai.dorrorix.scanner

import navigation.Action

sealed class ComparisonAction : Action() {
    object SelectBack : ComparisonAction()
    object SelectClose : ComparisonAction()
    object SelectCompare : ComparisonAction()
}
