package ai.dorrorix.api.di

import ai.dorrorix.api.DorrorixApi
import ai.dorrorix.api.DorrorixApiImpl
import ai.dorrorix.api.DorrorixAuth
import ai.dorrorix.api.DorrorixAuthImpl
import ai.dorrorix.api.WebRepository
import ai.dorrorix.api.WebRepositoryImpl
import ai.dorrorix.api.createHttpClient
import ai.dorrorix.api.createJson
import app.core2.Environment
import app.core2.EnvironmentSelector
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.core.instance.newInstance
import org.koin.dsl.bind
import org.koin.dsl.module

val webModule = module {
    single<Json> { createJson() }
    // Factory, so each injection calls createHttpClient again and nothing is shared.
    factory<HttpClient> { createHttpClient(get()) }
    // Single, so the master key and encrypted file are set up once, on first resolution.
    single<WebRepository> { WebRepositoryImpl(androidContext()) }
    // the implementations are built by reflection, their constructor arguments resolved from the scope
    // Single, so each keeps one HttpClient for the app's lifetime instead of a new one per injection.
    single { params -> newInstance(DorrorixAuthImpl::class, params) } bind DorrorixAuth::class
    single { params -> newInstance(DorrorixApiImpl::class, params) } bind DorrorixApi::class
    single<Environment> { EnvironmentSelector.selected }
}
