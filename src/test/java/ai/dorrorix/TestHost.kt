package ai.dorrorix

import stubs.api.ApiServer
import stubs.camera.PictureCamera

/** The stand-ins the app needs, started once per JVM before the app opens. */
object TestHost {
    val api: ApiServer by lazy {
        ApiServer().start().also { System.setProperty("dorrorix.apiUrl", it.baseUrl) }
    }

    fun start() {
        api
        PictureCamera.install()
    }
}
