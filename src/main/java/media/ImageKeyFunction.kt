/*
 * Turns a Long into key-formatted text ending in "_image".
 */
package media

internal object ImageKeyFunction : Function1<Long, String> {

    override fun invoke(value: Long): String {
        return Formats.formatterOf(Formats.KEY).format(value) + "_image"
    }
}
