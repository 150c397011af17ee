/*
 * Wraps a string as a Value whose toString returns the raw text.
 */
package value

data class TextValue(override val value: String): Value {

    override fun toString() = value
}
