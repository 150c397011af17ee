/*
 * Holds composable lambdas as properties of an object: a history title, and a preview of
 * HistoryContent filled with 15 generated measurement entries wrapped as history items.
 */
package app.debug.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.StringRes
import ai.dorrorix.common.domain.GarmentGender
import ai.dorrorix.common.domain.GarmentType
import ai.dorrorix.scanner.history.model.MeasurementEntry
import history.HistoryItem as HistoryEntry
import java.time.Instant
import java.time.temporal.ChronoUnit

internal object DebugComposableSingletons{
    /**
     * The title comes from a string resource, so it follows the device locale.
     */
    val historyLambda: @Composable (() -> Unit) = {
        Text(stringResource(StringRes.history))
    }

    val measurementsPreviewLambda: @Composable () -> Unit = {
        HistoryContent(
            measurements = List(15) { i ->
                MeasurementEntry(
                    id = i.toString(),
                    date = Instant.parse("2021-02-04T09:00:00.000Z")
                        .plus(i.toLong(), ChronoUnit.DAYS),
                    type = GarmentType.values()[i % GarmentType.values().size],
                    gender = GarmentGender.values()[i % GarmentGender.values().size],
                    brand = listOf(
                        "Northwind",
                        "Brightline",
                        "Oakwear",
                        "Bluefold"
                    )[i % 4],
                    model = listOf(
                        "Club Hoodie",
                        "Harbor Shirt",
                        "Puffer Classic"
                    )[i % 3],
                    size = listOf(
                        "XS",
                        "S",
                        "M",
                        "L",
                        "XL"
                    )[i % 5],
                )
            }.map { HistoryEntry(it) }
        )
    }
}
