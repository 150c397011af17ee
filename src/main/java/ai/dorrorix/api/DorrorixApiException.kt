package ai.dorrorix.api

import ai.dorrorix.common.DorrorixException

/**
 * Open so it can be subclassed. The cause defaults to null and is passed on to DorrorixException.
 */
open class DorrorixApiException(override val cause: Throwable? = null) : DorrorixException(cause)
