package common

import android.content.Context
import android.content.SharedPreferences
import app.camera2.ArCoreSession
import app.camera2.CameraSession
import app.core2.ActivityTracker
import app.core2.AppUpdateRequester
import app.core2.AppUpdateRequesterImpl
import app.core2.CameraPermissionRequester
import app.core2.FilesRepository
import app.core2.FilesRepositoryImpl
import app.core2.ImageCapture
import app.core2.Notifier
import app.core2.ToastNotifier
import app.debug.DebugOptionsRepository
import app.debug.SharedPrefsDebugOptions
import app.history.HistoryRepository
import app.history.HistoryRepositoryImpl
import app.navigation.StateHolder
import app.navigation.StateSource
import java.time.Clock
import onboarding.OnboardingPrefs
import onboarding.OnboardingStore
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The app's services that every part shares: one instance each for the whole app. */
val commonModule = module {
    single { ActivityTracker(androidApplication()) }
    single<SharedPreferences> { androidContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE) }
    single<DebugOptionsRepository> { SharedPrefsDebugOptions(androidContext(), get(), get()) }
    single<FilesRepository> { FilesRepositoryImpl(androidContext()) }
    single<Clock> { Clock.systemUTC() }
    single<Notifier> { ToastNotifier { get<ActivityTracker>().currentActivity } }
    single<AppUpdateRequester> { AppUpdateRequesterImpl { get<ActivityTracker>().currentActivity } }
    single<StateSource> { StateHolder() }
    single<HistoryRepository> { HistoryRepositoryImpl(androidContext()) }
}
