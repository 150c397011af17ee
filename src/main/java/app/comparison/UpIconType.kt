/*
 * Icon for the up control; comparisonLogic only ever sets CLOSE or BACK, never NONE.
 */
package app.comparison

enum class UpIconType {
    NONE,
    CLOSE,
    BACK,
}
