/*
 * Registers the app-wide services with Koin, each as one shared instance; all but ActivityTracker
 * are built on first request. Services that need an activity get a lambda that asks
 * ActivityTracker for its current activity when called, not when built, so they follow whichever
 * activity is in front.
 */
package common

import android.content.Context
import android.content.SharedPreferences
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
import java.time.Clock
import onboarding.OnboardingPrefs
import onboarding.OnboardingStore
import androidx.fragment.app.FragmentActivity
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The app's services that every part shares: one instance each for the whole app. */
val commonModule = module {
    // Created with Koin, so it sees the first activity start.
    single(createdAtStart = true) { ActivityTracker(androidApplication()) }
    // Private mode keeps the file to this app; every get<SharedPreferences>() receives this
    // instance.
    single<SharedPreferences> { androidContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE) }
    // Each get() is resolved by the type of the constructor parameter it fills.
    single<DebugOptionsRepository> { SharedPrefsDebugOptions(androidContext(), get(), get()) }
    single<FilesRepository> { FilesRepositoryImpl(androidContext()) }
    single<Clock> { Clock.systemUTC() }
    single<Notifier> { ToastNotifier { get<ActivityTracker>().currentActivity } }
    single<AppUpdateRequester> { AppUpdateRequesterImpl { get<ActivityTracker>().currentActivity } }
    // The safe cast yields null whenever the current activity is not a FragmentActivity.
    single<ImageCapture> { CameraPermissionRequester { get<ActivityTracker>().currentActivity as? FragmentActivity } }
}
