/*
 * Marks where size data came from; only NEW_MEASUREMENT makes the Done button visible.
 */
package app.ralvovio

enum class MeasurementMode {
    NEW_MEASUREMENT,
    HISTORICAL_MEASUREMENT
}
