package app.ralvovio

/**
 * Both Dorrorix ids go to the comparison screen when Why is selected.
 */
data class SizeData(
    val source: MeasurementMode,
    val predictedSize: String,
    val queryDorrorixId: String,
    val bestFitDorrorixId: String
)
