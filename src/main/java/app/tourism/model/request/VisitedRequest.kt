/*
 * Pairs an id with an integer visited value in one request.
 */
package app.tourism.model.request

data class VisitedRequest(
    val id: Int,
    val visited: Int,
)
