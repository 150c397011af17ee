package app.core2

object EnvironmentSelector {
    /**
     * Only the "release" build type uses PROD; every other build type uses DEV.
     */
    val selected: Environment = if (BuildConfig.BUILD_TYPE == "release") {
        Environment.PROD
    } else {
        Environment.DEV
    }
}
