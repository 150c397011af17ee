/*
 * Turns a Long into key-formatted text ending in "_video".
 */
package media

internal object VideoKeyFunction : Function1<Long, String> {

    override fun invoke(value: Long): String {
        return Formats.formatterOf(Formats.KEY).format(value) + "_video"
    }
}
