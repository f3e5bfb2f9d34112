/*
 * Nests Login and Register shapes, each holding an access token, an id and a nullable error.
 */
package app.tourism.model.response

class AuthResponse {
    data class Login(
        val accessToken: String,
        val id: Int,
        val error: String?,
    )

    data class Register(
        val accessToken: String,
        val id: Int,
        val error: String?,
    )
}
