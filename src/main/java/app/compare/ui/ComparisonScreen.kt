/*
 * Shows a comparison page in a WebView under a top bar. ComparisonScreen gets a view model for the
 * given data, collects its state and sends system back presses and top-bar clicks to it as
 * actions. ComparisonContent takes the up icon, the compare button's visibility and the page URL
 * from a ComparePage state. Any other state gives no icon, no button and an empty body.
 */
package app.compare.ui

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import ai.dorrorix.scanner.ComparisonAction
import androidx.activity.compose.BackHandler
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import app.comparison.ComparisonData
import app.comparison.ComparisonViewModel
import app.comparison.ComparisonViewState
import app.comparison.ComparisonViewState.ComparePage
import app.comparison.UpIconType
import app.ui.widgets.backButton
import androidx.compose.material.Scaffold
import app.ui.widgets.closeButton
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ComparisonContent(
    state: ComparisonViewState = ComparisonViewState.Hidden,
    onClose: () -> Unit = {},
    onBack: () -> Unit = {},
    onCompare: () -> Unit = {},
) = Scaffold(topBar = {
    val upIconType: UpIconType = (state as? ComparePage)?.upIconType ?: UpIconType.NONE
    val isCompareButtonVisible = (state as? ComparePage)?.isCompareButtonVisible ?: false
    ComparisonTopBar(upIconType, isCompareButtonVisible, onClose, onBack, onCompare)
}) {
    // Any other state, including the default Hidden, leaves the body empty.
    if (state is ComparePage)
        // remember(state) keeps one update lambda until the state changes, so a new ComparePage
        // gives a new lambda that loads its own URL.
        AndroidView(
            factory = { WebView(it) },
            update = remember(state) {
                {view: WebView ->
                view.settings.javaScriptEnabled = true;
                // A plain WebViewClient makes links load inside this WebView instead of being
                // handed to another app.
                view.webViewClient = WebViewClient();
                view.loadUrl(state.url)}
            },
        )
}

@Composable
fun ComparisonScreen(data: ComparisonData) {
    // Not keyed: the first data is used, and a later data value does not replace this view
    // model.
    val viewModel: ComparisonViewModel = getViewModel(parameters = { parametersOf(data) })
    // Recomposes whenever the view model's state flow emits a new value.
    val state by viewModel.state.collectAsState()

    // While this screen is composed, it takes the system back press and sends the same SelectBack
    // action as the top-bar back button, so both paths behave alike.
    BackHandler {
        viewModel.onAction(ComparisonAction.SelectBack)
    }

    ComparisonContent(
        state = state,
        onClose = { viewModel.onAction(ComparisonAction.SelectClose) },
        onBack = { viewModel.onAction(ComparisonAction.SelectBack) },
        onCompare = { viewModel.onAction(ComparisonAction.SelectCompare) },
    )
}

/**
 * The defaults show the close icon and the compare button, unlike ComparisonContent's fallback of
 * no icon and no button.
 */
@Composable
fun ComparisonTopBar(
    upIconType: UpIconType = UpIconType.CLOSE,
    isCompareButtonVisible: Boolean = true,
    onClose: () -> Unit = {},
    onBack: () -> Unit = {},
    onCompare: () -> Unit = {},
) = TopAppBar(
    title = ComparisonSingletons.title,
    navigationIcon = { UpNavigationIcon(upIconType, onClose, onBack) },
    actions = { TopBarActions(isCompareButtonVisible, onCompare) }
)

@Composable
fun UpNavigationIcon(
    upIconType: UpIconType = UpIconType.CLOSE,
    onClose: () -> Unit = {},
    onBack: () -> Unit = {},
) {
        // NONE draws nothing, which is what any state other than ComparePage produces.
        when (upIconType) {
            UpIconType.NONE -> {}
            UpIconType.CLOSE -> closeButton(onClick = onClose)
            UpIconType.BACK -> backButton(onClick = onBack)
        }
}

@Composable
fun TopBarActions(
    isCompareButtonVisible: Boolean = true,
    onCompare: () -> Unit = {},
) {
        // When false, the actions slot stays empty. This is the case for every state other than
        // ComparePage.
        if (isCompareButtonVisible) {
            TextButton(
                onClick = onCompare,
                content = ComparisonSingletons.compareAction
            )
        }
}
