package app.io.text

import lg.Buffer

/**
 * The byte at index n is the lowercase hex digit for n, e.g. index 10 is 'a'.
 */
@JvmField
val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

fun Buffer.readUtf8Line(newline: Long): String {
    return when {
        // newline is the offset of the line feed. A carriage return just before it is left out
        // too; at offset 0 there can be none.
        newline > 0 && get(newline - 1) == '\r'.code.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = readUtf8(newline - 1)
            skip(2L)
            result
        }
        else -> {
            // Read everything until '\n', then skip the '\n'.
            val result = readUtf8(newline)
            skip(1L)
            result
        }
    }
}
