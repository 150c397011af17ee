package app.profile

/**
 * The signed-in account the profile shows: its email, and whether it is a retailer's.
 */
data class ProfileState(
    val userEmail: String = "",
    val isRetailer: Boolean = false,
) {
    val email: String get() = userEmail
}
