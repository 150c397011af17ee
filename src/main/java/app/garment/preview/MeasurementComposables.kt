/*
 * Shows the result of a garment measurement in Compose. MeasurementScreen gets a
 * MeasurementViewModel from Koin, collects its state and hands it to MeasurementMenu. Each click
 * goes back to the view model as a MeasurementAction through onAction. MeasurementMenu chooses
 * what to draw from the state: nothing, a blocking spinner, or a MeasurementCard. That card puts a
 * PhotoImage of the masked image above GarmentDetails. State flows one way, down from the view
 * model, and the callbacks are passed down unchanged.
 */
package app.garment.preview

import ai.dorrorix.common.domain.GarmentType
import ai.dorrorix.scanner.MeasurementAction
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.rememberAsyncImagePainter
import coil.compose.AsyncImagePainter
import app.scanner.session.ScanTarget
import app.scanner.session.MeasurementRequest
import app.scanner.session.MeasurementState
import app.scanner.session.MeasurementViewModel
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

// Loads the image at [url]; shows a progress indicator while loading.
@Composable
fun PhotoImage(url: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The painter is remembered per url and starts loading itself; each change of its state
        // recomposes this Box.
        val painter = rememberAsyncImagePainter(url)
        // Error and Empty states fall to the else branch and draw nothing, so the Box keeps only
        // the size its modifier gives it.
        when (painter.state) {
            is AsyncImagePainter.State.Loading -> CircularProgressIndicator()
            is AsyncImagePainter.State.Success -> Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
            else -> {}
        }
    }
}

@Composable
fun MeasurementMenu(
    state: MeasurementState = MeasurementState.Empty,
    dorrorixId: String? = null,
    inquiryId: String? = null,
    onBack: () -> Unit = {},
    onCompare: () -> Unit = {},
    onGetSize: () -> Unit = {},
    onCopyUrl: () -> Unit = {},
    onShare: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Measurement") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                },
            )
        },
    ) {
        // Any MeasurementState not matched here falls to else and draws nothing inside the
        // Scaffold.
        when (state) {
            MeasurementState.Empty -> {}
            // A back press or outside tap only calls the empty onDismissRequest, so the spinner
            // stays up until the state leaves Loading.
            MeasurementState.Loading -> Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
            is MeasurementState.Content -> {
                MeasurementCard(
                    maskedImageUrl = state.maskedImageUrl,
                    previewUrl = state.previewUrl,
                    width = state.width,
                    height = state.height,
                    type = state.type,
                    dorrorixId = dorrorixId,
                    inquiryId = inquiryId,
                    onCompare = onCompare,
                    onGetSize = onGetSize,
                    onCopyUrl = onCopyUrl,
                    onShare = onShare,
                )
                // A Content state can still report isSizeLoading, so the card stays drawn beneath a
                // blocking spinner instead of being replaced by it.
                if (state.isSizeLoading) {
                    Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
                }
            }
            else -> {}
        }
    }
}

// Masked image on top, garment details below it.
@Composable
fun MeasurementCard(
    maskedImageUrl: String,
    previewUrl: String,
    width: Float = 0f,
    height: Float = 0f,
    type: GarmentType = GarmentType.TSHIRT,
    dorrorixId: String? = null,
    inquiryId: String? = null,
    onCompare: () -> Unit = {},
    onGetSize: () -> Unit = {},
    onCopyUrl: () -> Unit = {},
    onShare: () -> Unit = {},
) {
    // With reverseScrolling the scroll origin is the bottom edge, so taller content first shows
    // its lower part, the details, with the image above reached by scrolling.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState(), reverseScrolling = true),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PhotoImage(
            url = maskedImageUrl,
            modifier = Modifier.padding(horizontal = 48.dp, vertical = 16.dp).fillMaxWidth(),
        )
        Surface(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 32.dp)) {
            // Arguments are positional, so their order must match GarmentDetails' parameters;
            // width and height are both Float, and swapping them would still compile.
            GarmentDetails(
                width,
                height,
                type,
                previewUrl,
                dorrorixId,
                inquiryId,
                onCompare,
                onGetSize,
                onCopyUrl,
                onShare,
            )
        }
    }
}

@Composable
fun MeasurementScreen(source: MeasurementRequest, context: ScanTarget = ScanTarget.NoTarget) {
    // Koin uses the parameters only when it creates the view model, so a later change of source or
    // context does not reach an instance that already exists.
    val viewModel = getViewModel<MeasurementViewModel>(parameters = { parametersOf(source, context) })
    val state by viewModel.state.collectAsState()
    // The system back gesture and the top-bar arrow send the same SelectBack action, so the view
    // model alone decides what back does.
    BackHandler { viewModel.onAction(MeasurementAction.SelectBack) }
    // Only the matching ScanTarget subtype fills dorrorixId or inquiryId; for NoTarget both are
    // null. A null state maps to Empty, which draws nothing.
    MeasurementMenu(
        state = state ?: MeasurementState.Empty,
        dorrorixId = (context as? ScanTarget.DorrorixId)?.value,
        inquiryId = (context as? ScanTarget.InquiryId)?.value,
        onBack = { viewModel.onAction(MeasurementAction.SelectBack) },
        onCompare = { viewModel.onAction(MeasurementAction.SelectCompare) },
        onGetSize = { viewModel.onAction(MeasurementAction.SelectGetSize) },
        onCopyUrl = { viewModel.onAction(MeasurementAction.SelectCopyUrl) },
        onShare = { viewModel.onAction(MeasurementAction.SelectShare) },
    )
}

/**
 * Draws a single line of text on a Surface, with none of this screen's state or callbacks.
 */
@Composable
fun MessageSurface(message: String) {
    Surface {
        Text(message)
    }
}
