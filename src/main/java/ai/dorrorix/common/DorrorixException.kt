/*
 * Open unchecked base exception that passes its optional cause to RuntimeException.
 */
package ai.dorrorix.common

open class DorrorixException(override val cause: Throwable? = null) : RuntimeException(cause)
