/*
 * Wraps a single integer id as a request body.
 */
package app.tourism.model.request

data class IdRequest(
    val id: Int,
)
