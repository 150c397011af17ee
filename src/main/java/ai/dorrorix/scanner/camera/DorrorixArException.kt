/*
 * Wraps an optional underlying cause in a DorrorixException.
 */
package ai.dorrorix.scanner.camera

import ai.dorrorix.common.DorrorixException

class DorrorixArException(override val cause: Throwable? = null) : DorrorixException(cause)
