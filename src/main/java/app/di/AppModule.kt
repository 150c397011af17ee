/*
 * Registers three Koin singletons that bind the AppEndpoints, Reporter and TimestampStore
 * interfaces to the instance properties of AppInfo, AnalyticsLogger and RemoteConfigHelper.
 */
package app.di

import app.core.AnalyticsLogger
import app.core.AppInfo
import app.core.RemoteConfigHelper
import app.core2.AppEndpoints
import app.core2.Reporter
import app.core2.TimestampStore
import org.koin.dsl.module

// Define koin components
@JvmField
val APP_MODULE =
    module {
        single<AppEndpoints> { AppInfo.instance }
        single<Reporter> { AnalyticsLogger.instance }
        single<TimestampStore> { RemoteConfigHelper.instance }
    }
