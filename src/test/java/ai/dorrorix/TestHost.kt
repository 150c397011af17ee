package ai.dorrorix

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import stubs.api.ApiServer
import stubs.camera.PictureCamera

/** The stand-ins the app needs, started once per JVM before the app opens. */
object TestHost {
    val api: ApiServer by lazy {
        ApiServer().start().also { System.setProperty("dorrorix.apiUrl", it.baseUrl) }
    }

    private val camera by lazy { PictureCamera.install() }

    /** Robolectric starts no manifest provider, so the app's FirebaseApp is started here as its provider would. */
    fun start() {
        api
        camera
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
    }
}
