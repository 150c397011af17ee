package app.profile

/** The signed-in account the profile shows. */
data class ProfileState(val email: String, val isRetailer: Boolean = false)
