/*
 * Runs the form route from the camera's hand-off of a picture to the route its submit opens. The
 * API object records each call in calls and throws on countdown counters. open starts Koin with
 * in-memory history, debug options and AR metadata. It then composes a nav graph whose other
 * destinations show only "route <name>" text. Last it does what the camera does: puts a
 * CapturedPicture into shared state and navigates to the form. Tests type into labelled fields,
 * submit, and compare the visible route with the recorded calls and shared state.
 */
package app.garment.form

import ai.dorrorix.api.*
import ai.dorrorix.common.domain.GarmentType
import ai.dorrorix.scanner.camera.model.ArMetadataEntry
import ai.dorrorix.scanner.form.FormViewModel
import ai.dorrorix.scanner.form.FormViewModelImpl
import ai.dorrorix.scanner.history.model.MeasurementEntry
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.camera2.ArMetadataCollector
import app.core.AppInfo
import app.core2.*
import app.debug.DebugOption
import app.debug.DebugOptionsRepository
import app.history.HistoryRepository
import app.navigation.*
import app.picture.CapturedPicture
import app.picture.PhysicalSize
import app.scanner.form.*
import app.scanner.session.MeasurementRequest
import java.io.File
import java.time.Instant
import java.util.concurrent.TimeUnit
import model.User
import model.UserRole
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.compose.KoinContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The form route from the camera's hand-off to the route its submit opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormHostTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Each API call appends its name plus the parts tests check (brand, group id, barcode, product
     * id), so tests can compare exact sequences.
     */
    private val calls = mutableListOf<String>()
    /**
     * This is the role getUser reports; retailer tests set it before calling open.
     */
    private var role = UserRole.REGULAR
    /**
     * Countdown for uploadPicture failures. open always overwrites it with failedUploads, so this
     * initial value only matters before open runs.
     */
    private var failUploads = 1000
    /**
     * Countdown for submitMeasurement: with 1, the first submit throws and the next one succeeds.
     */
    private var failMeasurements = 0
    /**
     * Fixed responses. The group's id g1 is what the retailer flow's product and product route
     * carry on.
     */
    private val group = ProductGroupResponse("g1", Instant.EPOCH, GarmentType.PANTS, null, "B", "M", "S")
    private val product = ProductResponse("p1", Instant.EPOCH, group, "M", null)
    private val measurement = MeasurementResponse("m1", "s1", Instant.EPOCH, "b", "u", Dimensions(1f, 2f), product)

    private val api = object : DorrorixApi {
        override fun getUser() = User("a@b.c", role)
        // The call is recorded before the countdown check, so a failing upload still shows in
        // calls. The check uses the value before the decrement. With failUploads = 1, the first
        // call sees 1 and throws, and the second sees 0 and returns.
        override suspend fun uploadPicture(picture: CapturedPicture, metadata: String) =
            UploadResponse("blob", "url", "f").also { calls += "upload"; if (failUploads-- > 0) throw DorrorixApiException() }
        override suspend fun uploadTestPicture(file: File, metadata: String) = UploadResponse("t", "u", "f").also { calls += "test" }
        // Returns the fixed measurement whatever was sent, recording only the brand.
        override suspend fun submitMeasurement(measurement: Measurement) =
            this@FormHostTest.measurement.also { calls += "measurement ${measurement.brand}"; if (failMeasurements-- > 0) throw DorrorixApiException() }
        // This call is not recorded; the inquiry test checks its XL result through shared size
        // data.
        override suspend fun resolveInquiry(inquiryId: String, measurementId: String) = InquiryResponse("XL", "best")
        override suspend fun submitProductGroup(productGroup: ProductGroup) = group.also { calls += "group ${productGroup.brand}" }
        override suspend fun submitProduct(product: Product) = this@FormHostTest.product.also { calls += "product ${product.groupId} ${product.barcode}" }
        override suspend fun submitProductMeasurement(productMeasurement: ProductMeasurement) = measurement.also { calls += "product measurement" }
        // For product id 9912 this gives 99121 and 99122, the two suggestions the barcode test
        // sees.
        override suspend fun getBarcodes(productId: String) = listOf("${productId}1", "${productId}2").also { calls += "barcodes $productId" }
        override fun signOut() = Unit
        override suspend fun signIn(email: String, password: String) = TODO()
        override suspend fun getMeasurement(measurementId: String) = TODO()
        override suspend fun getProductGroups() = TODO()
        override suspend fun getProductGroup(id: String) = TODO()
        override suspend fun deleteProductGroup(id: String) = TODO()
        override suspend fun deleteProduct(id: String) = TODO()
        override fun close() = Unit
    }
    /**
     * The history repository's all() returns this live list, so tests read saved entries from it
     * directly.
     */
    private val history = mutableListOf<MeasurementEntry>()
    private val debug = mutableSetOf<DebugOption>()
    /**
     * Shared state the form writes to; tests read picture, measurement, sizeData and failure from
     * it.
     */
    private val shared = StateHolder()
    private val reporter = object : Reporter {
        override fun report(message: String) = Unit
        override fun reportError(message: String) = Unit
    }
    /**
     * The activity is looked up lazily because it exists only once the rule has launched it.
     */
    private val navigator = AppNavigator(reporter) { rule.activity }

    /**
     * Call once per test, because startKoin fails if Koin is already running and tearDown is what
     * stops it. The defaults give a plain measurement form whose upload succeeds.
     */
    private fun open(input: DorrorixIdentifier = DorrorixIdentifier.Empty, failedUploads: Int = 0) {
        failUploads = failedUploads
        startKoin {
            modules(module {
                single<DorrorixApi> { api }
                single<Navigator> { navigator }
                single<Reporter> { reporter }
                single<StateSource> { shared }
                single { Environment.DEV }
                single<AppEndpoints> { AppInfo }
                // Toasts show on the test activity, where ShadowToast reads the latest one.
                single<Notifier> { ToastNotifier { rule.activity } }
                single<DebugOptionsRepository> {
                    object : DebugOptionsRepository {
                        override fun reset() = debug.clear()
                        override fun isEnabled(debugOption: DebugOption) = debugOption in debug
                        override fun setEnabled(debugOption: DebugOption, enabled: Boolean) {
                            if (enabled) debug += debugOption else debug -= debugOption
                        }
                    }
                }
                single<HistoryRepository> {
                    object : HistoryRepository {
                        override fun save(entry: MeasurementEntry) { history += entry }
                        override fun all() = history
                        override fun delete(entry: MeasurementEntry) { history -= entry }
                    }
                }
                single<ArMetadataCollector> {
                    object : ArMetadataCollector {
                        override fun getEntries() = emptyList<ArMetadataEntry>()
                        override fun reset() = Unit
                        override fun start() = Unit
                        override fun stop() = Unit
                        override fun close() = Unit
                    }
                }
                single<ArMetadataEncoder> { DefaultArMetadataEncoder { emptyMap() } }
                // A new lookup is made per injection. It debounces barcode text, which is why the
                // suggestion test advances the clock.
                factory<ProductLookup> { DebouncedTextSource() }
                factory { NavigationGraph() }
                viewModel<FormViewModel> { p -> FormViewModelImpl(picture = p.get(), input = p.get(), graph = get(), barcodeQueriesDispatcher = get()) }
            })
        }
        rule.setContent {
            KoinContext {
                val controller = rememberNavController()
                navigator.attachNavController(controller)
                // camera is the start destination, so going back or retaking from the form lands
                // there.
                NavHost(controller, "camera") {
                    listOf("camera", "barcode_scan", "measurement", "size_prediction", "failure").forEach { route ->
                        composable(route) { Text("route $route") }
                    }
                    composable("product?groupId={groupId}") { Text("route product ${it.arguments?.getString("groupId")}") }
                    // FormHost reads the picture with !!, so it must be set before navigating
                    // here.
                    composable("form") { FormHost(shared.picture.value!!, input) }
                }
            }
        }
        // What the camera does with a picture it took.
        rule.runOnUiThread {
            // 0.405 × 0.6 is shown as 40.50 cm × 60.00 cm, which the first test checks.
            shared.picture.value = CapturedPicture("photo.png", PhysicalSize(0.405f, 0.6f))
            navigator.navigate("form")
        }
        // Lets the form compose and start its picture upload; the tests see "upload" in calls
        // before any submit.
        rule.waitForIdle()
    }

    @After fun tearDown() = stopKoin()

    private fun type(label: String, text: String) = rule.onNodeWithText(label).performTextInput(text)
    private fun submit() = rule.onNodeWithText("SUBMIT").performClick().also { rule.waitForIdle() }
    /**
     * Finds the text each plain destination shows, so it also proves which route is current.
     */
    private fun assertRoute(route: String) = rule.onNodeWithText("route $route").assertExists()

    @Test fun consumerMeasurementIsSubmittedSavedAndShown() {
        open()
        rule.onNodeWithText("Garment").assertExists()
        rule.onNodeWithText("Picture uploaded").assertExists()
        rule.onNodeWithText("40.50 cm × 60.00 cm").assertExists()
        type("Brand", "Acme")
        type("Size", "M")
        submit()
        assertRoute("measurement")
        // A regular user with no inquiry gets one upload and one measurement. The entry is saved
        // to history and shared as Ready.
        assertEquals(listOf("upload", "measurement Acme"), calls)
        assertEquals("Acme", history.single().brand)
        assertEquals(MeasurementRequest.Ready(measurement), shared.measurement.value)
    }

    @Test fun inquiryMeasurementOpensTheSizePrediction() {
        // An inquiry id makes submit resolve the inquiry after measuring. It then opens the size
        // prediction with the predicted size.
        open(DorrorixIdentifier.InquiryId("q1"))
        type("Brand", "Acme")
        type("Size", "M")
        submit()
        assertRoute("size_prediction")
        assertEquals("XL", shared.sizeData.value?.predictedSize)
    }

    @Test fun retailerCreatesGroupProductAndMeasurement() {
        role = UserRole.RETAILER
        open()
        rule.onNodeWithText("Add product").assertExists()
        type("Brand", "Acme")
        type("Size", "M")
        type("Barcode", "42")
        submit()
        assertRoute("product g1")
        // A retailer with no group creates the group from the brand, then a product under its id
        // g1 with barcode 42, then the product measurement. Barcode lookups caused by typing are
        // filtered out.
        assertEquals(listOf("upload", "group Acme", "product g1 42", "product measurement"), calls.filter { !it.startsWith("barcodes") })
    }

    @Test fun variantIsAddedToTheGroup() {
        role = UserRole.RETAILER
        // A group id skips group creation and the Brand field. The product goes into g7 from the
        // input, not the fixture's g1.
        open(DorrorixIdentifier.GroupId("g7"))
        rule.onNodeWithText("Add product variant").assertExists()
        type("Size", "M")
        type("Barcode", "42")
        submit()
        assertRoute("product g7")
        assertEquals(listOf("upload", "product g7 42", "product measurement"), calls.filter { !it.startsWith("barcodes") })
    }

    @Test fun barcodeScannerAndSuggestionsFillTheField() {
        role = UserRole.RETAILER
        open()
        // The scan control is matched as an icon-only button: the Button role with neither text
        // nor content description.
        val scanButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        rule.onNode(scanButton).performScrollTo().performClick()
        rule.waitForIdle()
        assertRoute("barcode_scan")
        // Does what the scanner does on a hit: stores the code under barcode and goes back. The
        // form then fills its field from that argument.
        rule.runOnUiThread { navigator.putArgument("barcode", "99"); navigator.navigateBack() }
        rule.waitForIdle()
        rule.onNode(hasSetTextAction() and hasText("99")).assertExists()
        rule.onNodeWithText("Barcode").performTextReplacement("991")
        rule.onNodeWithText("Barcode").performTextReplacement("9912")
        // Two quick edits, then 600 ms of main-looper time. Only the last text, 9912, is looked
        // up, and only once.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        rule.waitForIdle()
        assertEquals(listOf("barcodes 9912"), calls.filter { it.startsWith("barcodes") })
        // Picking a suggestion fills the field and closes the list, so the other suggestion
        // disappears.
        rule.onNodeWithText("99122").performScrollTo().performClick()
        rule.onNode(hasSetTextAction() and hasText("99122")).assertExists()
        rule.onNodeWithText("99121").assertDoesNotExist()
    }

    @Test fun blankRequiredFieldsShowErrorsAndFailedSubmitCanBeRetried() {
        failMeasurements = 1
        open()
        // Submit stays disabled while the required fields are blank.
        rule.onNodeWithText("SUBMIT").assertIsNotEnabled()
        type("Size", "M")
        // The IME action on Size flags the blank Brand field with an error and submits nothing;
        // calls holds only the opening upload.
        rule.onNodeWithText("Size").performImeAction()
        rule.waitForIdle()
        rule.onNodeWithText("Brand").assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error))
        assertEquals(listOf("upload"), calls)
        type("Brand", "Acme")
        submit()
        // The first measurement throws, so the failure route opens with a retryable failure. Going
        // back and submitting again then succeeds.
        assertRoute("failure")
        assertEquals(true, shared.failure.value?.retryable)
        rule.runOnUiThread { navigator.navigateBack() }
        rule.waitForIdle()
        submit()
        assertRoute("measurement")
    }

    @Test fun failedUploadShowsItsStatusAndSubmitUploadsAgain() {
        // The upload made on opening fails and the status says so. Submit uploads again before it
        // measures.
        open(failedUploads = 1)
        rule.onNodeWithText("Picture upload failed").assertExists()
        type("Brand", "Acme")
        type("Size", "M")
        submit()
        assertRoute("measurement")
        assertEquals(listOf("upload", "upload", "measurement Acme"), calls)
    }

    @Test fun retakeAndBackReturnToTheCamera() {
        open()
        rule.onNodeWithText("Retake").performClick()
        rule.waitForIdle()
        assertRoute("camera")
        // Reopens the form to check the top bar's Back button as well as Retake.
        rule.runOnUiThread { navigator.navigate("form") }
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForIdle()
        assertRoute("camera")
    }

    @Test fun debugOptionUploadsTheTestPictureWithoutForm() {
        // With this option on before open, the form only uploads the test picture, returns to the
        // camera and shows a toast. The option also leaves auto-focus enabled.
        debug += DebugOption.UPLOAD_PICTURE_WITHOUT_FORM
        open()
        assertRoute("camera")
        assertEquals(listOf("test"), calls)
        assertEquals("Test picture uploaded", ShadowToast.getTextOfLatestToast())
        assertEquals(true, DebugOption.ENABLE_AUTO_FOCUS in debug)
    }
}
