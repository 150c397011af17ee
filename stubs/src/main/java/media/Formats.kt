// Stand-in for Beagle's file-name formats: KEY names a capture by its time.
package media

import java.text.SimpleDateFormat
import java.util.Locale

internal object Formats {
    const val KEY = "yyyy-MM-dd_HH-mm-ss_SSS"

    fun formatterOf(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH)
}
