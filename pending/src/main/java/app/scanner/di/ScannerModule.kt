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
import app.camera2.ArSession
import app.scanner.di.DefaultSettingsProvider
import app.camera2.ScanCallbacks
import app.comparison.ComparisonViewModel
import app.comparison.ComparisonViewModelImpl
import app.core2.ActivityTracker
import app.failure.FailureViewModel
import app.history.HistoryRepository
import history.HistoryViewModel
import app.history.HistoryViewModelImpl
import login.BaseLoginViewModel
import login.LoginViewModel
import app.navigation.AppNavigator
import app.navigation.Navigator
import app.navigation.ScreenContext
import app.navigation.StateSource
import onboarding.OnboardingStore
import app.products.ProductsViewModelBase
import app.products.ProductsViewModelImpl
import barcodescan.BarcodeScanViewModelBase
import barcodescan.BarcodeScanViewModelImpl
import app.scanner.form.ArMetadataEncoder
import app.scanner.form.DebouncedTextSource
import app.scanner.form.DefaultArMetadataEncoder
import app.scanner.form.DefaultDebouncedTextSource
import app.scanner.product.ProductDetailsViewModel
import app.scanner.product.ProductDetailsViewModelImpl
import app.scanner.session.ScanSessionService
import app.scanner.session.ScanSessionStore
import app.scanner.session.ScanSessionViewModel
import app.scanner.session.ScanSessionViewModelImpl
import app.scanner.store.ScannerStore
import app.ralvovio.RalvoVioViewModelBase
import app.ralvovio.RalvoVioViewModelImpl
import hf.o0_2
import java.util.UUID
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.instance.newInstance
import org.koin.dsl.module

/** Scanner wiring: AR camera services, navigation and the scanner ViewModels. */
val scannerModule = module {
    /** The activity is resolved lazily, each time the installer asks for it. */
    single<ArInstaller> {
        ArCoreInstaller(installerProducer = { get<ActivityTracker>().currentActivity })
    }

    single<ArSession> { ArCoreSession() }

    // These are singletons, one instance per Koin application, so every consumer shares the same
    // state.
    single { StateSource() }

    single { HistoryRepository() }

    single { OnboardingStore() }

    single { ScanCallbacks() }

    single<ArMetadataCollector> {
        // factoryManager yields a fresh random UUID string on each call rather than one fixed id.
        ArMetadataCollectorImpl(
            providerCollector = o0_2.b,
            clock = get(),
            factoryManager = { UUID.randomUUID().toString() },
        )
    }

    // The lambda hands back the same DefaultSettingsProvider object on each call; nothing new is
    // built per call.
    single<ArMetadataEncoder> { DefaultArMetadataEncoder { DefaultSettingsProvider } }

    /** The activity is resolved lazily at each transition, not captured at wire time. */
    single<Navigator> {
        AppNavigator(
            navigatorReporter = get(),
            activityProducer = { get<ActivityTracker>().currentActivity },
        )
    }

    single<ScanSessionService> {
        // The activity is looked up on each call, so a recreated activity replaces the earlier one
        // instead of being held stale.
        ScanSessionStore(activityProducer = { get<ActivityTracker>().currentActivity })
    }

    /** Suspending delay, resolved by its function type. */
    single<suspend (Long) -> Unit> { { delayMillis -> delay(delayMillis) } }

    // Factories and ViewModels: a fresh instance on every request.

    /** Built from its constructor, with the request's parameters. */
    factory<ScreenContext> { params -> newInstance(ScreenContext::class, params) }

    factory<DebouncedTextSource> { DefaultDebouncedTextSource() }

    viewModel<ScannerViewModel> { ScannerViewModelImpl(ctx = get()) }
    viewModel<CameraViewModel> { params -> CameraViewModelImpl(ref = params[0], ctx = get()) }
    // Parameters are positional: args first, then dorrorixIdentifier. A missing or wrongly typed
    // entry fails when the ViewModel is resolved.
    viewModel<FormViewModel> {
        params ->
        FormViewModelImpl(
            args = params[0],
            dorrorixIdentifier = params[1],
            ctx = get(),
            source = get(),
        )
    }
    viewModel<BarcodeScanViewModelBase> { BarcodeScanViewModelImpl(ctx = get()) }
    viewModel<ProductDetailsViewModel> { params -> ProductDetailsViewModelImpl(productId = params[0], ctx = get()) }
    viewModel<ProductsViewModelBase> { ProductsViewModelImpl(ctx = get()) }
    viewModel<HistoryViewModel> { params -> HistoryViewModelImpl(filter = params[0], ctx = get()) }
    // Callers must pass productId before target; swapped arguments fail, or are misassigned if
    // both have the same type.
    viewModel<ScanSessionViewModel> {
        params ->
        ScanSessionViewModelImpl(
            productId = params[0],
            target = params[1],
            ctx = get(),
        )
    }
    viewModel<ComparisonViewModel> { params -> ComparisonViewModelImpl(inputs = params[0], ctx = get()) }
    viewModel<RalvoVioViewModelBase> { params -> RalvoVioViewModelImpl(inputs = params[0], ctx = get()) }
    viewModel<BaseLoginViewModel> { LoginViewModel(ctx = get()) }

    // A factory, not a single: each requester gets its own ScannerStore, so no two requesters
    // share its state.
    factory { ScannerStore() }

    viewModel { FailureViewModel() }
}
