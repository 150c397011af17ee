package app.scanner.session

import android.app.Activity
import android.content.Intent

/**
 * Shares through the activity in front, looked up on each call; with no activity nothing is
 * shared.
 */
class ChooserShareService(private val activityProducer: () -> Activity?) : ShareService {
    override fun share(url: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, url)
        activityProducer()?.startActivity(Intent.createChooser(send, null))
    }
}
