/*
 * Registers the scanner feature's dependencies with Koin. It sets up singles for AR install and
 * session, navigation state, history, onboarding storage, metadata collection and encoding,
 * navigation, sharing, and a suspending delay. It also sets up per-request factories and the
 * screen ViewModels. Services that need an Activity get a lambda over ActivityTracker, so the
 * current activity is read when they act rather than when they are built. Most ViewModels take
 * `graph` from the container and take their screen-specific arguments, by position, from
 * parameters the caller passes when resolving them.
 */
package app.scanner.di

import ai.dorrorix.scanner.ScannerViewModel
import ai.dorrorix.scanner.ScannerViewModelImpl
import ai.dorrorix.scanner.camera.CameraViewModel
import ai.dorrorix.scanner.camera.CameraViewModelImpl
import ai.dorrorix.scanner.form.FormViewModel
import ai.dorrorix.scanner.form.FormViewModelImpl
import app.camera2.ArCoreInstaller
import app.camera2.ArCoreSession
import app.camera2.ArInstaller
import app.camera2.ArMetadataCollector
import app.camera2.ArMetadataCollectorImpl
import app.camera2.CameraSession as ArSession
import app.scanner.di.DefaultSettingsProvider
import app.comparison.ComparisonViewModel
import app.comparison.ComparisonViewModelImpl
import app.core2.ActivityTracker
import app.failure.FailureViewModel
import app.profile.ProfileViewModel
import app.history.HistoryRepository
import history.HistoryViewModel
import app.history.HistoryViewModelImpl
import login.BaseLoginViewModel
import login.LoginViewModel
import app.navigation.AppNavigator
import app.navigation.Navigator
import app.navigation.NavigationGraph
import app.navigation.StateSource
import onboarding.OnboardingStore
import app.products.ProductsViewModelBase
import app.products.ProductsViewModelImpl
import barcodescan.BarcodeScanViewModelBase
import barcodescan.BarcodeScanViewModelImpl
import app.scanner.form.ArMetadataEncoder
import app.scanner.form.DebouncedTextSource
import app.scanner.form.DefaultArMetadataEncoder
import app.scanner.form.ProductLookup
import app.scanner.product.ProductDetailsViewModel
import app.scanner.product.ProductDetailsViewModelImpl
import app.scanner.session.ShareService
import app.scanner.session.ChooserShareService
import app.scanner.session.MeasurementViewModel as ScanSessionViewModel
import app.scanner.session.MeasurementViewModelImpl as ScanSessionViewModelImpl
import app.ralvovio.RalvoVioViewModelBase
import app.ralvovio.RalvoVioViewModelImpl
import kotlinx.coroutines.Dispatchers
import app.camera2.ScannerConstants
import app.history.HistoryRepositoryImpl
import app.navigation.StateHolder
import onboarding.OnboardingPrefs
import org.koin.android.ext.koin.androidContext
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.instance.newInstance
import org.koin.dsl.module

/** Scanner wiring: AR camera services, navigation and the scanner ViewModels. */
val scannerModule = module {
    /** The activity is resolved lazily, each time the installer asks for it. */
    single<ArInstaller> {
        // checkNotNull throws IllegalStateException when the tracker has no current activity at
        // that moment, so the installer may only ask while an activity is being tracked.
        ArCoreInstaller(activityProvider = { checkNotNull(get<ActivityTracker>().currentActivity) })
    }

    single<ArSession> { ArCoreSession() }

    single<StateSource> { StateHolder() }

    // androidContext() works only when Koin was started with an Android context; otherwise
    // creating this single fails.
    single<HistoryRepository> { HistoryRepositoryImpl(androidContext()) }

    // get() resolves whatever type the OnboardingPrefs constructor declares for its parameter.
    single<OnboardingStore> { OnboardingPrefs(get()) }

    single<ArMetadataCollector> {
        // Each sample takes a snapshot of the values the renderer last measured.
        ArMetadataCollectorImpl(
            dispatcher = Dispatchers.Default,
            clock = get(),
            getArMetadata = { ScannerConstants.defaultsMap.get().data },
        )
    }

    // The lambda returns the DefaultSettingsProvider object itself instead of resolving a provider
    // from the container.
    single<ArMetadataEncoder> { DefaultArMetadataEncoder { DefaultSettingsProvider } }

    /** The activity is resolved lazily at each transition, not captured at wire time. */
    single<Navigator> {
        // Unlike the installer, the navigator's lambda has no null check, so the navigator
        // receives null when no activity is tracked.
        AppNavigator(
            analytics = get(),
            activityProvider = { get<ActivityTracker>().currentActivity },
        )
    }

    single<ShareService> {
        // Same lazy, unchecked lookup as the navigator.
        ChooserShareService(activityProducer = { get<ActivityTracker>().currentActivity })
    }

    /** Suspending delay, resolved by its function type. */
    single<suspend (Long) -> Unit> { { delayMillis -> delay(delayMillis) } }

    // Factories and ViewModels: a fresh instance on every request.

    /** Built from its constructor, with the request's parameters. */
    factory<NavigationGraph> { params -> newInstance(NavigationGraph::class, params) }

    // As a factory, each consumer gets its own DebouncedTextSource, so debounce state is never
    // shared between them.
    factory<ProductLookup> { DebouncedTextSource() }

    viewModel<ScannerViewModel> { ScannerViewModelImpl(graph = get()) }
    viewModel<CameraViewModel> { params -> CameraViewModelImpl(input = params[0], graph = get()) }
    // Parameters are positional: args first, then dorrorixIdentifier. A missing or wrongly typed
    // entry fails when the ViewModel is resolved.
    viewModel<FormViewModel> {
        // barcodeQueriesDispatcher is resolved from the container by its declared type, while
        // picture and input come from the caller's parameters.
        params ->
        FormViewModelImpl(
            picture = params[0],
            input = params[1],
            graph = get(),
            barcodeQueriesDispatcher = get(),
        )
    }
    viewModel<BarcodeScanViewModelBase> { BarcodeScanViewModelImpl(graph = get()) }
    // groupId must be passed as the first parameter whenever this ViewModel is requested.
    viewModel<ProductDetailsViewModel> { params -> ProductDetailsViewModelImpl(groupId = params[0], graph = get()) }
    viewModel<ProductsViewModelBase> { ProductsViewModelImpl(graph = get()) }
    viewModel<HistoryViewModel> { params -> HistoryViewModelImpl(filter = params[0], graph = get()) }
    viewModel<ScanSessionViewModel> {
        // Two positional parameters: request first, then target.
        params ->
        ScanSessionViewModelImpl(
            request = params[0],
            target = params[1],
            graph = get(),
        )
    }
    viewModel<ComparisonViewModel> { params -> ComparisonViewModelImpl(data = params[0], graph = get()) }
    viewModel<RalvoVioViewModelBase> { params -> RalvoVioViewModelImpl(data = params[0], graph = get()) }
    viewModel<BaseLoginViewModel> { LoginViewModel(graph = get()) }

    // With no type argument, FailureViewModel and ProfileViewModel are registered under their own
    // classes, so callers must request those concrete types.
    viewModel { params -> FailureViewModel(failureInfo = params[0], graph = get()) }

    viewModel { ProfileViewModel(graph = get()) }
}
