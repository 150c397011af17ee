/*
 * Builds the scanner navigation graph in Compose and the screens it shows. NavGraphHost creates a
 * nav controller, hands it to the Navigator, and ties the view model to the current lifecycle. It
 * then registers routes whose optional query placeholders come from buildRoute and whose nullable
 * argument declarations come from structureList. Screens that take arguments read nullable strings
 * from the back stack entry and pick one reference by precedence. Every screen wraps its content
 * in a slide wrapper, and the wrappers share a one-shot animate-entry flag held by the Navigator.
 * Several screens read view-model state flows and require the current value to be non-null.
 */
package app.navigation.scanner

import ai.dorrorix.scanner.ScannerViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.navigation.Navigator
import app.core2.Environment
import app.comparison.ComparisonSource
import history.HistoryFilter
import app.camera2.ScanRef
import app.diagnostics.CameraScreen
import app.sizing.RalvoVioRoute
import app.scanner.session.ScanTarget
import app.scanner.form.DorrorixIdentifier
import org.koin.androidx.compose.get

/**
 * Holds no state of its own; state lives in the Navigator, the view model and the back stack
 * entries.
 */
object ScannerScreens {

    /**
     * Reads the Navigator's animate-entry flag and clears it before animating, so the next
     * composition that reads the flag takes the plain branch and shows the content without a
     * slide.
     */
    @Composable
    fun SlideHorizontalVisibility(content: @Composable () -> Unit) {
        val navigator = get<Navigator>()

        if (navigator.shouldAnimateEntry()) {
            navigator.setAnimateEntry(false)

            // The state starts at false and targets true, so AnimatedVisibility runs the enter
            // transition on first composition; remember keeps that state across recompositions of
            // this branch.
            val visibleState = remember { MutableTransitionState(false) }
            visibleState.targetState = true

            // Content enters from one full width to the right and exits one full width to the
            // left, both with a default spring.
            AnimatedVisibility(
                visibleState = visibleState,
                enter = slideInHorizontally(initialOffsetX = InitialOffsetXGetter, animationSpec = spring()),
                exit = slideOutHorizontally(targetOffsetX = TargetOffsetXGetter, animationSpec = spring()),
            ) { content() }

        } else {
            content()
        }
    }

    /**
     * Uses the same one-shot flag logic as the horizontal wrapper, but both Y getters return the
     * height unchanged, so content enters from one full height below and exits downward by one
     * full height.
     */
    @Composable
    fun SlideVerticalVisibility(content: @Composable () -> Unit) {
        val navigator = get<Navigator>()

        if (navigator.shouldAnimateEntry()) {
            navigator.setAnimateEntry(false)

            val visibleState = remember { MutableTransitionState(false) }
            visibleState.targetState = true

            AnimatedVisibility(
                visibleState = visibleState,
                enter = slideInVertically(initialOffsetY = InitialOffsetYGetter, animationSpec = spring()),
                exit = slideOutVertically(targetOffsetY = TargetOffsetYGetter, animationSpec = spring()),
            ) { content() }

        } else {
            content()
        }
    }

    /**
     * startRoute defaults to the same camera pattern as the first composable below, with three
     * optional query placeholders.
     */
    @Composable
    fun NavGraphHost(
        viewModel: ScannerViewModel,
        navigator: Navigator = get(),
        environment: Environment = get(),
        startRoute: String = buildRoute(
            "camera", "dorrorixId", "dorrorixId2", "inquiryId"
        ),
    ) {
        // rememberNavController keeps one controller across recompositions, but apply runs on
        // every recomposition, so attachNavController is called again each time with that same
        // controller.
        val navController = rememberNavController()
            .apply { navigator.attachNavController(this) }

        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on lifecycle, so the view model moves to a new lifecycle instance, and leaves it
        // when the host leaves composition.
        DisposableEffect(lifecycle) {
            lifecycle.addObserver(viewModel)
            onDispose { lifecycle.removeObserver(viewModel) }
        }

        // The routes built by buildRoute declare their params through structureList as nullable
        // strings defaulting to null, so "product" with no query still matches the product route.
        // Routes such as "products" or "login" take no arguments.
        NavHost(navController, startRoute) {
            // These three deep-link patterns, each built from the environment, are attached only
            // to the camera route.
            val deepLinks = listOf(
                navDeepLink(DorrorixDeepLinkBuilder(environment)),
                navDeepLink(InquiryDeepLinkBuilder(environment)),
                navDeepLink(ScannerDeepLinkBuilder(environment)),
            )

            //_ Camera
            composable(
                buildRoute("camera", "dorrorixId", "dorrorixId2", "inquiryId"),
                deepLinks = deepLinks,
                content = { ScannerComposables.scannerTopBarContent(it) }
            )

            //_ Form
            composable(
                buildRoute("form",
                    "dorrorixId",
                    "inquiryId",
                    "groupId"
                ),
                arguments = structureList(listOf("dorrorixId",
                    "inquiryId",
                    "groupId",
                )),
                content = { ScannerEntry(viewModel, it) }
            )

            //_ Barcode scan
            composable(
                "barcode_scan",
                content = { ScannerComposables.scannerHelpContent(it) }
            )

            //_ Product
            composable(
                buildRoute("product", "groupId"),
                arguments = structureList(listOf("groupId")),
                content = { ProductRoute(it) }
            )

            //_ Product List
            composable(
                "products",
                content = { ScannerComposables.scannerResultContent(it) }
            )

            //_ Smart measurement
            composable(
                buildRoute("measurement", "dorrorixId", "inquiryId"),
                arguments = structureList(listOf("dorrorixId", "inquiryId")),
                content = { MeasurementRoute(viewModel, it) }
            )

            //_ Comparison
            composable(
                "comparison",
                content = { ScanStateContent(viewModel) }
            )

            //_ Size prediction
            composable(
                "size_prediction",
                content = { ScanResultContent(viewModel) }
            )

            //_ History
            composable(
                buildRoute("history", "dorrorixId", "inquiryId"),
                arguments = structureList(listOf("dorrorixId", "inquiryId")),
                content = { ScannerComposables.inquiryEntryContent(it) }
            )

            //_ Login
            composable(
                "login",
                content = { ScannerComposables.inquiryFooterContent(it) }
            )

            //_ Profile
            composable(
                "profile",
                content = { ScannerComposables.inquiryOverlayContent(it) }
            )

            //_ Failure
            composable(
                "failure",
                content = { FailureRoute(viewModel) }
            )
        }
    }

    /**
     * Backs the form route. It reduces up to three ids to one identifier and shows what
     * viewModel.ScannerFabContent returns for it.
     */
    @Composable
    fun ScannerEntry(
        viewModel: ScannerViewModel,
        backStackEntry: NavBackStackEntry,
    ) {
        // When more than one id is present, dorrorixId wins, then inquiryId, then groupId; with none,
        // identifier is None.
        val dorrorixId: String? = backStackEntry.arguments?.getString("dorrorixId")
        val inquiryId: String? = backStackEntry.arguments?.getString("inquiryId")
        val groupId: String? = backStackEntry.arguments?.getString("groupId")

        // For example, form?inquiryId=7&groupId=3 gives InquiryId("7"), and the groupId is
        // ignored.
        val identifier = when {
            dorrorixId != null -> DorrorixIdentifier.DorrorixId(dorrorixId)
            inquiryId != null -> DorrorixIdentifier.InquiryId(inquiryId)
            groupId != null -> DorrorixIdentifier.GroupId(groupId)
            else -> DorrorixIdentifier.Empty
        }

        // ScannerFabContent runs during this composition, and its return value is used as the
        // wrapper's composable content.
        SlideHorizontalVisibility(viewModel.ScannerFabContent(identifier))
    }


    /**
     * Backs the comparison route. checkNotNull throws IllegalStateException if comparisonState
     * holds null when this composes, so a value must be set before navigating here.
     */
    @Composable
    fun ScanStateContent(viewModel: ScannerViewModel) {
        val smartMeasurementState = viewModel.comparisonState.collectAsState()
        val state = checkNotNull(smartMeasurementState.value)

        // A camera-sourced comparison slides vertically, and every other source slides
        // horizontally with the footer content.
        when (state.source) {
            ComparisonSource.CAMERA -> SlideVerticalVisibility(smartMeasurementState.InquiryStateContent())
            else -> SlideHorizontalVisibility(smartMeasurementState.InquiryStateFooter())
        }
    }

    /**
     * Backs the size_prediction route. checkNotNull runs inside the wrapper's lambda and throws if
     * ralvoVioState is null when that content composes.
     */
    @Composable
    fun ScanResultContent(viewModel: ScannerViewModel) {
        val ralvoVioState = viewModel.ralvoVioState.collectAsState()
        SlideHorizontalVisibility { RalvoVioRoute(checkNotNull(ralvoVioState.value)) }
    }

    /**
     * Maps the camera query arguments to a ScanRef for CameraScreen. For example,
     * camera?dorrorixId=a&dorrorixId2=b gives DorrorixIds("a", "b"), and camera?inquiryId=c gives
     * InquiryId("c").
     */
    @Composable
    fun CameraRoute(
        backStackEntry: NavBackStackEntry,
    ) {
        val dorrorixId: String? = backStackEntry.arguments?.getString("dorrorixId")
        val dorrorixId2: String? = backStackEntry.arguments?.getString("dorrorixId2")
        val inquiryId: String? = backStackEntry.arguments?.getString("inquiryId")

        val source = when {
            // dorrorixId2 is used only together with dorrorixId; it is ignored on the inquiryId and
            // no-reference paths.
            dorrorixId != null -> ScanRef.DorrorixIds(dorrorixId, dorrorixId2)
            inquiryId != null -> ScanRef.InquiryId(inquiryId)
            else -> ScanRef.NoRef
        }

        SlideHorizontalVisibility { CameraScreen(source) }
    }

    /**
     * Turns the optional history arguments into a HistoryFilter. The dorrorixId value becomes
     * HistoryFilter.AccountId, and history?inquiryId=5 gives InquiryId("5").
     */
    @Composable
    fun HistoryRoute(
        backStackEntry: NavBackStackEntry
    ) {
        val dorrorixId: String? = backStackEntry.arguments?.getString("dorrorixId")
        val inquiryId: String? = backStackEntry.arguments?.getString("inquiryId")

        // dorrorixId takes precedence over inquiryId; with neither, the filter covers all
        // measurements.
        val filter = when {
            dorrorixId != null -> HistoryFilter.AccountId(dorrorixId)
            inquiryId != null -> HistoryFilter.InquiryId(inquiryId)
            else -> HistoryFilter.AllMeasurements
        }

        SlideHorizontalVisibility(filter.InquiryHeaderContent())
    }

    /**
     * Backs the measurement route. For example, measurement?dorrorixId=x&inquiryId=y gives
     * ScanTarget.DorrorixId("x"), which is passed to viewModel.InquiryBodyContent for the shown
     * content.
     */
    @Composable
    fun MeasurementRoute(
        viewModel: ScannerViewModel,
        backStackEntry: NavBackStackEntry,
    ) {
        val dorrorixId = backStackEntry.arguments?.getString("dorrorixId")
        val inquiryId = backStackEntry.arguments?.getString("inquiryId")

        // dorrorixId takes precedence over inquiryId; with neither, the target is NoTarget.
        val target = when {
            dorrorixId != null -> ScanTarget.DorrorixId(dorrorixId)
            inquiryId != null -> ScanTarget.InquiryId(inquiryId)
            else -> ScanTarget.NoTarget
        }

        SlideHorizontalVisibility(viewModel.InquiryBodyContent(target))
    }

    /**
     * Backs the product route. It reads no arguments itself and passes the whole back stack entry,
     * including its optional groupId, to GroupIdContent.
     */
    @Composable
    fun ProductRoute(
        backStackEntry: NavBackStackEntry,
    ) {
        SlideHorizontalVisibility(backStackEntry.GroupIdContent())
    }

    /**
     * Backs the failure route. Unlike the comparison and size screens, it does no null check and
     * hands the State holder itself to ScannerResultContent.
     */
    @Composable
    fun FailureRoute(viewModel: ScannerViewModel) {
        val productListState = viewModel.failureState.collectAsState()

        SlideHorizontalVisibility(productListState.ScannerResultContent())
    }

    /**
     * Declares each name as a nullable string argument defaulting to null, so a route built by
     * buildRoute matches when any or all of its query params are absent. An empty collection
     * yields an empty list.
     */
    fun structureList(names: Collection<String>): List<NamedNavArgument> =
        names.map { navArgument(it) { type = NavType.StringType; nullable = true; defaultValue = null } }

    /**
     * Yields an optional-query route, e.g. buildRoute("product", "groupId") gives
     * "product?groupId={groupId}". Three params give
     * "camera?dorrorixId={dorrorixId}&dorrorixId2={dorrorixId2}&inquiryId={inquiryId}".
     */
    fun buildRoute(route: String, vararg params: String): String =
        "$route?" + params.joinToString("&", transform = QueryParamFormatter)

}
