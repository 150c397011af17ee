package app.core2

import ai.dorrorix.BuildConfig

object EnvironmentSelector {
    /**
     * Only the "release" build type uses PROD; every other build type uses DEV.
     */
    val selected: Environment = if (BuildConfig.BUILD_TYPE == "release") {
        Environment.PROD
    } else {
        Environment.DEV
    }

    // -Ddorrorix.apiUrl=<url> points the API at another server, e.g. a local stand-in.
    init { System.getProperty("dorrorix.apiUrl")?.let { selected.apiUrl = it } }
}
