package model

/** The signed-in account and what it may do. */
data class User(val email: String, val type: UserRole)

enum class UserRole { ANONYMOUS, REGULAR, RETAILER }
