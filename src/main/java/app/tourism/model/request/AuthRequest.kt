package app.tourism.model.request

/**
 * Groups the bodies of the login, register and restore calls.
 */
class AuthRequest {
    data class Login(
        val email: String,
        val password: String,
    )

    data class Register(
        val name: String,
        val email: String,
        val password: String,
    )

    data class Restore(
        val email: String,
    )
}
