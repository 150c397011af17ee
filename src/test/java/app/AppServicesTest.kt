/*
 * Covers app-wide services under Robolectric: the global log and error sinks pointed at
 * Crashlytics, remote config defaults after Firebase is initialised by hand, and the debug option
 * switches that SharedPrefsDebugOptions exposes through Beagle. Each test sets up the globals it
 * reads, with no shared fixture.
 */
package app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.AppInfo
import app.core.CrashLogReference
import app.core.ExceptionRecordReference
import app.core.RemoteConfigHelper
import app.core2.errorSink
import app.core2.log
import app.core2.logError
import app.core2.logSink
import app.debug.DebugOption
import app.debug.SharedPrefsDebugOptions
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.crashlytics
import com.qualevan.beagle.Beagle
import com.qualevan.beagle.modules.SwitchModule
import com.qualevan.beagle.modules.TextModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppServicesTest {

    @Test
    fun logLineAndErrorReachCrashlytics() {
        val crashlytics = Firebase.crashlytics
        // logSink and errorSink are globals, so log and logError go wherever they were last
        // pointed.
        logSink = CrashLogReference(crashlytics)
        errorSink = ExceptionRecordReference(crashlytics)
        val error = IllegalStateException("boom")
        log("scan started")
        logError(error)
        // Only the ending of the last recorded line is checked.
        assertTrue(crashlytics.a.f.logLines.last().endsWith(" appco  scan started"))
        assertSame(error, crashlytics.a.f.nonFatals.last())
    }

    @Test
    fun remoteConfigAnswersItsDefaults() {
        // As the manifest's FirebaseInitProvider does on a device; Robolectric starts no providers.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        assertEquals(1L, RemoteConfigHelper.getTimestamp("api_version"))
        // A key with no default answers 0.
        assertEquals(0L, RemoteConfigHelper.getTimestamp("unknown_key"))
    }

    @Test
    fun debugSwitchStoresItsOptionLocksAndResets() {
        val context: Application = ApplicationProvider.getApplicationContext()
        // Mode 0 is a private preferences file; reset first clears anything stored by an earlier
        // test.
        val options = SharedPrefsDebugOptions(context, context.getSharedPreferences("debug", 0), AppInfo)
        options.reset()
        fun switch(option: DebugOption) =
            Beagle.modules.filterIsInstance<SwitchModule>().single { it.text == option.label }

        switch(DebugOption.SHOW_POINT_CLOUD).onValueChanged(false)
        assertFalse(options.isEnabled(DebugOption.SHOW_POINT_CLOUD))
        assertEquals(DebugOption.SHOW_POINT_CLOUD.toastMessage, ShadowToast.getTextOfLatestToast())
        assertTrue(switch(DebugOption.ENABLE_AUTO_FOCUS).isEnabled)
        switch(DebugOption.UPLOAD_PICTURE_WITHOUT_FORM).onValueChanged(true)
        // Turning UPLOAD_PICTURE_WITHOUT_FORM on locks the auto-focus switch.
        assertFalse(switch(DebugOption.ENABLE_AUTO_FOCUS).isEnabled)

        // Exactly one button is expected; selecting it resets every option and releases the lock.
        Beagle.modules.filterIsInstance<TextModule>().single { it.type == TextModule.Type.BUTTON }
            .onItemSelected!!()
        assertTrue(options.isEnabled(DebugOption.SHOW_POINT_CLOUD))
        assertTrue(switch(DebugOption.ENABLE_AUTO_FOCUS).isEnabled)
    }
}
