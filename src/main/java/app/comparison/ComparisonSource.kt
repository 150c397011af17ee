/*
 * Where the comparison was opened from; only CAMERA gets a close icon.
 */
package app.comparison

enum class ComparisonSource {
    CAMERA,
    MEASUREMENT,
    SIZE_PREDICTION,
}
