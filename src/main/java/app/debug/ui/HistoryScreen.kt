/*
 * Shows the measurement history as a swipeable list under a top bar with a back button.
 * BoundHistoryScreen gets a HistoryViewModel from Koin with the filter as its parameter, collects
 * its state, and turns row taps, swipes and both back paths into HistoryAction values.
 * HistoryContent drops deleted items and draws one HistoryRow per remaining item, and HistoryRow
 * formats the date and joins the labels.
 */
package app.debug.ui

import ai.dorrorix.scanner.HistoryAction
import ai.dorrorix.scanner.history.model.MeasurementEntry
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.widgets.backButton
import history.HistoryFilter
import history.HistoryItem
import history.HistoryViewModel
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

object HistoryScreen {
    /** The history screen for the filter the camera was opened with. */
    @Composable
    fun BoundHistoryScreen(inquiryRoute: HistoryFilter) {
        // The filter reaches the view model as a Koin definition parameter.
        val viewModel = getViewModel<HistoryViewModel>(parameters = { parametersOf(inquiryRoute) })
        // Collecting recomposes the screen on each new state, and its items feed the list.
        val state by viewModel.state.collectAsState()
        // System back and the toolbar back button both send SelectBack, so the view model decides
        // what back does.
        BackHandler { viewModel.onAction(HistoryAction.SelectBack) }
        HistoryContent(
            measurements = state.items,
            onSelect = { viewModel.onAction(HistoryAction.SelectMeasurementEntry(it)) },
            onDelete = { viewModel.onAction(HistoryAction.SwipeToDeleteMeasurementEntry(it)) },
            onBack = { viewModel.onAction(HistoryAction.SelectBack) },
        )
    }
}

/** The measurements in the given order; deleted rows are hidden, and a row swiped away is deleted. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HistoryContent(
    measurements: List<HistoryItem>,
    onSelect: (MeasurementEntry) -> Unit = {},
    onDelete: (MeasurementEntry) -> Unit = {},
    onBack: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = DebugComposableSingletons.historyLambda,
                navigationIcon = { backButton(onBack) },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Deleted items are filtered out before keying, and the entry id is the key, so ids
            // must be unique among shown rows; each dismiss state stays with its row when the list
            // changes.
            items(measurements.filter { !it.isDeleted }, key = { it.entry.id }) { item ->
                val dismissState = rememberDismissState(confirmStateChange = {
                    if (it == DismissValue.DismissedToStart) onDelete(item.entry)
                    true
                })
                // Only end-to-start swipes are allowed, which matches the DismissedToStart check
                // that calls onDelete; confirmStateChange returns true, so the change is never
                // vetoed.
                SwipeToDismiss(
                    state = dismissState,
                    directions = setOf(DismissDirection.EndToStart),
                    background = SwipeDismissComposableSingletons.swipeDismissContent,
                ) {
                    HistoryRow(item.entry, onClick = { onSelect(item.entry) })
                }
                // A divider follows every row, the last one included.
                Divider()
            }
        }
    }
}

/** Date and size, then type, gender, brand and model of one measurement. */
@Composable
fun HistoryRow(entry: MeasurementEntry, onClick: () -> Unit = {}) {
    // The clickable comes before the padding, so the whole padded area is the tap target, drawn on
    // the surface colour.
    Column(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Short localized style in the device's default zone, so the text follows the user's
        // locale and time zone.
        val date = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
            .withZone(ZoneId.systemDefault())
            .format(entry.date)
        Text("$date · ${entry.size}", style = MaterialTheme.typography.subtitle1)
        // Null gender, brand or model values are dropped before joining, so no empty segment or
        // doubled separator appears.
        Text(
            listOfNotNull(
                stringResource(entry.type.formLabelRes),
                entry.gender?.let { stringResource(it.labelRes) },
                entry.brand,
                entry.model,
            ).joinToString(" · "),
            style = MaterialTheme.typography.body2,
        )
    }
}
