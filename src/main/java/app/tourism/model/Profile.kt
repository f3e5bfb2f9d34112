package app.tourism.model

/**
 * The user's profile from /api/profile/get. Every field may be missing on a new account.
 */
data class Profile(
    val firstName: String?,
    val email: String?,
    val gender: Gender?,
    val city: City?,
    val photo: Photo?,
    val error: String? = null
)
