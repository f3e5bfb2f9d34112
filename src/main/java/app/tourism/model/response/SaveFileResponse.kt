/*
 * Pairs an integer id with a nullable error message in one response object.
 */
package app.tourism.model.response

data class SaveFileResponse(
    val id: Int,
    val error: String?
)
