package ai.dorrorix.api

/**
 * Thrown for 401 responses; extends DorrorixApiException, so handlers for that catch it too.
 */
class DorrorixAuthException @JvmOverloads constructor(override val cause: Throwable? = null) :
    DorrorixApiException(cause)
