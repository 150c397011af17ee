package app.debug.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.StringRes
import ai.dorrorix.common.domain.GarmentGender
import ai.dorrorix.common.domain.GarmentType
import ai.dorrorix.scanner.history.model.MeasurementEntry
import history.HistoryEntry
import java.time.Instant
import java.time.temporal.ChronoUnit

internal object DebugComposableSingletons{
    val historyLambda: @Composable (() -> Unit) = {
        Text(stringResource(StringRes.history))
    }

    /**
     * Fifteen fixed entries keep the preview the same on every run. Each field cycles through its
     * list by index. For example, i = 7 gives Bluefold, Harbor Shirt and size M, seven days after
     * the base instant.
     */
    val measurementsPreviewLambda: @Composable () -> Unit = {
        HistoryContent(
            measurements = List(15) { i ->
                MeasurementEntry(
                    uid = i.toString(),
                    createdAt = Instant.parse("2021-02-04T09:00:00.000Z")
                        .plus(i.toLong(), ChronoUnit.DAYS),
                    garmentType = GarmentType.values()[i % GarmentType.values().size],
                    garmentGender = GarmentGender.values()[i % GarmentGender.values().size],
                    brand = listOf(
                        "Northwind",
                        "Brightline",
                        "Oakwear",
                        "Bluefold"
                    )[i % 4],
                    garmentName = listOf(
                        "Club Hoodie",
                        "Harbor Shirt",
                        "Puffer Classic"
                    )[i % 3],
                    garmentSize = listOf(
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
