/*
 * Builds the form screen: the captured picture with its upload status and a retake link, then one
 * of three forms picked by the runtime type of the view model's form data. Every control turns
 * user input into a FormAction sent to the same view model. The view model comes from Koin with
 * the picture and identifier and observes the screen's lifecycle while composed. Its state flow
 * drives everything drawn. A blocking status dialog is added on top whenever the dialog status is
 * not HIDDEN.
 */
package app.garment.form

import ai.dorrorix.common.domain.GarmentGender
import ai.dorrorix.common.domain.GarmentType
import ai.dorrorix.scanner.FormAction
import ai.dorrorix.scanner.form.FormViewModel
import android.graphics.BitmapFactory
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.picture.CapturedPicture
import app.picture.PhysicalSize
import extensions.heightCm
import extensions.widthCm
import app.scanner.form.DorrorixIdentifier
import app.scanner.form.FormStatus
import app.scanner.form.MeasurementFormData
import app.scanner.form.ProductFormData
import app.scanner.form.ProductVariantFormData
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The form route: the [picture] taken by the camera, its upload status, and the form
 * that fits the case named by [config].
 */
@Composable
fun FormHost(picture: CapturedPicture, config: DorrorixIdentifier) {
    // The parameters are read only when Koin creates the view model. Later recompositions under
    // the same store owner get the existing instance, even if the picture or identifier differ.
    val viewModel = koinViewModel<FormViewModel>(parameters = { parametersOf(picture, config) })
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on both, so when either changes the observer is removed from the old pair before it is
    // added to the new one. Leaving composition removes it, so the view model does not stay
    // registered after the screen is gone.
    DisposableEffect(lifecycle, viewModel) {
        lifecycle.addObserver(viewModel)
        onDispose { lifecycle.removeObserver(viewModel) }
    }
    // The state is read as a delegated value, so every change recomposes this screen with the new
    // form data, statuses and suggestions.
    val state by viewModel.state.collectAsState()
    // Every callback below goes through this one bound reference, so every path sends actions to
    // the same view model.
    val onAction: (FormAction) -> Unit = viewModel::onAction
    // One scroll state is used by the column and passed into each form. A field's focus handling
    // can then scroll this same column.
    val scrollState = rememberScrollState()
    // The picture's size is in metres (as the renderer measures it); the form shows centimetres.
    val dimensions = picture.dimensions.let { PhysicalSize(it.widthCm, it.heightCm) }
    // While composed, a system back press sends SelectBack instead of leaving the screen directly.
    // The top bar's navigation icon sends the same action.
    BackHandler { onAction(FormAction.SelectBack) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { ProductTypeLabel(state)() },
                navigationIcon = { ActionButtonLambda { onAction(FormAction.SelectBack) }() },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(scrollState)) {
            // A fixed 240dp box stacks three layers: the image centred, the upload status at the
            // top-right and the retake link at the bottom-right, each inset 8dp.
            Box(Modifier.fillMaxWidth().height(240.dp)) {
                // Decoding reads the file from disk, so it runs once per path instead of on every
                // recomposition. A file that cannot be decoded gives null, and only the image is
                // left out.
                val bitmap = remember(picture.path) { BitmapFactory.decodeFile(picture.path)?.asImageBitmap() }
                if (bitmap != null) Image(bitmap, contentDescription = null, modifier = Modifier.align(Alignment.Center))
                UploadStatus(state.pictureStatus, Modifier.align(Alignment.TopEnd).padding(8.dp))
                RetakeMessage(Modifier.align(Alignment.BottomEnd).padding(8.dp)) { onAction(FormAction.SelectRetake) }
            }
            // Picker indexes become enums through values()[it], so an index is the ordinal: 0
            // selects the first GarmentGender, and an index past the last value throws
            // ArrayIndexOutOfBoundsException. Clearing the barcode sends EnterBarcode with empty
            // text, the same action as typing. Data of none of the three types draws no form below
            // the picture.
            when (val data = state.data) {
                is MeasurementFormData -> GenderForm(
                    dimensions = dimensions,
                    formData = data,
                    showErrors = state.isError,
                    submitEnabled = data.isEnabled,
                    scrollState = scrollState,
                    onGenderChange = { onAction(FormAction.SelectGender(GarmentGender.values()[it])) },
                    onBrandChange = { onAction(FormAction.EnterBrand(it)) },
                    onModelChange = { onAction(FormAction.EnterModel(it)) },
                    onSizeChange = { onAction(FormAction.EnterSize(it)) },
                    onSubmit = { onAction(FormAction.SelectSubmit) },
                )
                is ProductFormData -> GarmentForm(
                    dimensions = dimensions,
                    productData = data,
                    showErrors = state.isError,
                    canSubmit = data.isEnabled,
                    barcodeSuggestions = state.barcodeSuggestions,
                    scrollState = scrollState,
                    onTypeChange = { onAction(FormAction.SelectType(GarmentType.values()[it])) },
                    onGenderChange = { onAction(FormAction.SelectGender(GarmentGender.values()[it])) },
                    onBrandChange = { onAction(FormAction.EnterBrand(it)) },
                    onModelChange = { onAction(FormAction.EnterModel(it)) },
                    onStyleChange = { onAction(FormAction.EnterStyle(it)) },
                    onSizeChange = { onAction(FormAction.EnterSize(it)) },
                    onBarcodeChange = { onAction(FormAction.EnterBarcode(it)) },
                    onBarcodeFocus = { onAction(FormAction.DismissBarcodeSuggestions) },
                    onBarcodeScanned = { onAction(FormAction.SelectBarcode(it)) },
                    onBarcodeClear = { onAction(FormAction.EnterBarcode("")) },
                    onBarcodeScan = { onAction(FormAction.SelectScanBarcode) },
                    onSubmit = { onAction(FormAction.SelectSubmit) },
                )
                is ProductVariantFormData -> FormField(
                    dimensions = dimensions,
                    value = data,
                    autofocus = true,
                    submitEnabled = data.isEnabled,
                    suggestions = state.barcodeSuggestions,
                    scrollState = scrollState,
                    onSizeChange = { onAction(FormAction.EnterSize(it)) },
                    onBarcodeChange = { onAction(FormAction.EnterBarcode(it)) },
                    onScan = { onAction(FormAction.SelectScanBarcode) },
                    onSuggestionSelected = { onAction(FormAction.SelectBarcode(it)) },
                    onDone = { onAction(FormAction.DismissBarcodeSuggestions) },
                    onSubmit = { onAction(FormAction.SelectSubmit) },
                )
            }
        }
    }
    // Any status other than HIDDEN shows the dialog. It goes away once the state returns to HIDDEN
    // and this line stops composing it.
    if (state.dialogStatus != FormStatus.HIDDEN) StatusTextLambda(state.dialogStatus)()
}

/** The blocking dialog naming the submission step in progress. */
@Composable
internal fun FormTopBar(status: FormStatus) {
    // The empty dismiss callback and both disabled flags mean neither back nor an outside tap
    // closes the dialog. Only the caller ceasing to compose it removes it.
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        Card { CreatingStatusText(status)() }
    }
}
