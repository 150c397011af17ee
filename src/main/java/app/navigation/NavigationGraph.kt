package app.navigation

import ai.dorrorix.api.DorrorixApi
import app.core2.AppEndpoints
import app.core2.AppUpdateRequester
import app.core2.Environment
import app.core2.Notifier
import app.core2.Reporter
import app.barcode.Detector
import app.debug.DebugOptionsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * What every screen's logic needs, resolved from Koin: the API, navigation, the shared state
 * between screens and the app's services. Screens name some members differently; those names
 * read the same objects.
 */
class NavigationGraph : KoinComponent {
    val api: DorrorixApi by inject()
    val userRepository: DorrorixApi get() = api
    val navigator: Navigator by inject()
    val debugOptions: DebugOptionsRepository by inject()
    val config: Environment by inject()
    val endpoints: AppEndpoints by inject()
    val buildInfo: AppEndpoints get() = endpoints
    val messages: Notifier by inject()
    val snackbars: Notifier get() = messages
    val analytics: Reporter by inject()
    val metrics: Reporter get() = analytics
    val diagnostics: Reporter get() = analytics
    val appUpdates: AppUpdateRequester by inject()

    /** Data handed from one screen to the next. */
    val state: StateSource by inject()
    val scanData: StateSource get() = state
    val sharedState: StateSource get() = state
    val screenData: StateSource get() = state

    // barcode
    val detector: Detector by inject()
}
