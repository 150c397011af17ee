package ai.dorrorix

import android.Manifest
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows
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
        // The user allowed the camera when the system asked.
        val app = ApplicationProvider.getApplicationContext<Application>()
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The device has the AR service installed.
        Shadows.shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.ar.core"
            longVersionCode = 261960000
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.ar.core"; enabled = true }
        })
        FirebaseApp.initializeApp(app)
    }
}
