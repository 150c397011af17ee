// Stand-ins for Beagle's helpers: a fresh module id, and a text wrapped for a module.
package shared

import media.TextValue
import java.util.UUID

fun randomUuid(): String = UUID.randomUUID().toString()

internal fun CharSequence.toTextValue(): TextValue = TextValue.CharSequenceText(this)
