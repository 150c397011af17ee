package ai.dorrorix

import ai.dorrorix.api.di.webModule

import android.app.Application

import app.core.CrashLogReference
import app.core.ExceptionRecordReference
import app.core2.AppEndpoints
import app.core2.errorSink
import app.core2.logSink
import app.debug.DebugOptionsRepository
import app.debug.registerDebugModules
import app.di.APP_MODULE
import app.scanner.di.scannerModule

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import common.commonModule

import di.modules.AppModuleHolder

import logging.DefaultLogger

import media.MediaAppearance
import media.MediaBehavior
import media.createMediaPlayback

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level

class DorrorixApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        // Koin must start first, because the getKoin().get() lookups below throw if no loaded
        // module defines AppEndpoints or DebugOptionsRepository.
        // A new Application (as in each Robolectric test) replaces the Koin of the previous one.
        stopKoin()
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@DorrorixApplication)
            modules(commonModule, webModule, scannerModule, AppModuleHolder.appModule, APP_MODULE)
        }

        // Initialize Crashlytics sinks
        val crashlytics = Firebase.crashlytics
        // The global sinks are set before media playback and debug modules start, so anything sent
        // through logSink or errorSink from here on reaches Crashlytics.
        logSink = CrashLogReference(crashlytics)
        errorSink = ExceptionRecordReference(crashlytics)

        // Get dependencies from Koin for debug modules
        val appEndpoints: AppEndpoints = getKoin().get()
        val debugOptionsRepository: DebugOptionsRepository = getKoin().get()

        createMediaPlayback(
            application = this,
            behavior = MediaBehavior(
                loggerBehavior = MediaBehavior.LoggerBehavior(loggers = listOf(DefaultLogger))
            ),
            appearance = MediaAppearance()
        )

        // Runs last, after Koin, the sinks and media playback are all in place.
        registerDebugModules(
            buildInfo = appEndpoints,
            debugOptions = debugOptionsRepository
        )
    }
}
