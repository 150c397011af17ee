package app.comparison

/**
 * secondDorrorixId is null when only one id is compared, which shows the compare button.
 */
data class ComparisonData(
    val source: ComparisonSource,
    val dorrorixId: String,
    val secondDorrorixId: String?,
)
