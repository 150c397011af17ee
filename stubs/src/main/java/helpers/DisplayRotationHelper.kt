// Stand-in for the ARCore samples' DisplayRotationHelper, which no package serves: it keeps the
// viewport size and flags display changes for the renderer.
package helpers

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import android.view.WindowManager

class DisplayRotationHelper(context: Context) : DisplayManager.DisplayListener {
    val displayManager: DisplayManager = context.getSystemService(DisplayManager::class.java)!!

    @Suppress("DEPRECATION")
    val display: Display = context.getSystemService(WindowManager::class.java)!!.defaultDisplay

    var viewportWidth = 0
    var viewportHeight = 0
    var viewportChanged = false

    override fun onDisplayAdded(displayId: Int) {}

    override fun onDisplayRemoved(displayId: Int) {}

    override fun onDisplayChanged(displayId: Int) {
        viewportChanged = true
    }
}
