/*
 * Each dependency is a lazy Koin inject, resolved on first read and then kept. Creating a graph
 * therefore resolves nothing, and a missing definition fails only when that member is first read.
 * The alias getters forward to an injected member and resolve nothing of their own.
 */
package app.navigation

import ai.dorrorix.api.DorrorixApi
import app.core2.AppEndpoints
import app.core2.AppUpdateRequester
import app.core2.Environment
import app.core2.Notifier
import app.core2.Reporter
import app.barcode.Detector
import app.debug.DebugOptionsRepository
import app.camera2.ArMetadataCollector
import app.history.HistoryRepository
import app.scanner.form.ArMetadataEncoder
import app.scanner.session.ShareService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * What every screen's logic needs, resolved from Koin: the API, navigation, the shared state
 * between screens and the app's services. Screens name some members differently; those names
 * read the same objects.
 */
class NavigationGraph : KoinComponent {
    val api: DorrorixApi by inject()
    /**
     * Returns the same instance as api.
     */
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
    /**
     * These three names and state are one object, so data written through any of them can be read
     * through the others.
     */
    val scanData: StateSource get() = state
    val sharedState: StateSource get() = state
    val screenData: StateSource get() = state

    // form
    val history: HistoryRepository by inject()
    val measurements: HistoryRepository get() = history
    val arMetadata: ArMetadataCollector by inject()
    val arEntries: ArMetadataCollector get() = arMetadata
    val arMetadataEncoder: ArMetadataEncoder by inject()
    val encoder: ArMetadataEncoder get() = arMetadataEncoder

    // measurement, history
    val share: ShareService by inject()

    // camera
    val installStatus: app.camera2.ArInstaller by inject()
    val cameraSession: app.camera2.CameraSession by inject()
    val shutter: app.camera2.CameraSession get() = cameraSession
    /**
     * The two pairs overlay/arMetadata and scanHistory/history are separate injects of the same
     * type. Whether each pair shares an instance depends on the Koin definition.
     */
    val overlay: app.camera2.ArMetadataCollector by inject()
    val scanHistory: app.history.HistoryRepository by inject()
    val arInstallation: onboarding.OnboardingStore by inject()
    val permissions: app.core2.ImageCapture by inject()
    /**
     * A suspending pause function resolved from Koin, so whatever is bound there decides how long
     * a call waits.
     */
    val delay: suspend (Long) -> Unit by inject()

    // barcode
    val detector: Detector by inject()
}
