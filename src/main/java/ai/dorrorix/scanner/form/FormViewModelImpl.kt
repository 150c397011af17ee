/*
 * Runs the form screen logic in viewModelScope as soon as the view model is built. If the
 * UPLOAD_PICTURE_WITHOUT_FORM debug option is on, it only runs a test upload of the captured
 * picture. Otherwise formLogic gets the picture, identifier, actions, state, graph and product
 * lookup, plus upload and submission references bound to this view model. ON_RESUME is forwarded
 * as a Resume event through onAction.
 */
package ai.dorrorix.scanner.form

import ai.dorrorix.scanner.LifecycleEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.debug.DebugOption
import app.navigation.NavigationGraph
import app.picture.CapturedPicture
import app.scanner.form.DorrorixIdentifier
import app.scanner.form.FormState
import app.scanner.form.FormSubmissionLogicRef
import app.scanner.form.PictureUploadLogicRef
import app.scanner.form.ProductLookup
import app.scanner.form.formLogic
import app.scanner.form.runTestPictureUpload
import app.scanner.form.PictureUploadLogic as uploadPicture
import app.scanner.form.PictureUploadResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FormViewModelImpl(
    internal val picture: CapturedPicture,
    internal val input: DorrorixIdentifier,
    internal val graph: NavigationGraph,
    private val barcodeQueriesDispatcher: ProductLookup,
) : FormViewModel() {
    override val state = MutableStateFlow(FormState())

    init {
        viewModelScope.launch {
            // The debug option is read once, at construction, so changing it later does not switch
            // paths for this view model.
            if (graph.debugOptions.isEnabled(DebugOption.UPLOAD_PICTURE_WITHOUT_FORM)) {
                runTestPictureUpload(
                    picture = picture,
                    state = state,
                    controller = graph,
                )
            } else {
                formLogic(
                    picture = picture,
                    input = input,
                    actions = actions,
                    state = state,
                    graph = graph,
                    barcodeQueries = barcodeQueriesDispatcher,
                    uploadPictureLogic = PictureUploadLogicRef(this@FormViewModelImpl),
                    submissionLogic = FormSubmissionLogicRef(this@FormViewModelImpl),
                )
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        onAction(LifecycleEvent.Resume)
    }

    /**
     * Uploads this view model's captured picture with the navigation graph as the upload
     * dependencies, and returns the result.
     */
    internal suspend fun initPictureUploadLogic(): PictureUploadResult {
        return uploadPicture(
            picture = picture,
            deps = graph,
        )
    }
}
