/*
 * Holds Comment items, a separately reported itemsCount and a nullable error.
 */
package app.tourism.model.response

import app.tourism.model.Comment

data class CommentsResponse(
    val items: List<Comment>,
    val itemsCount: Int,
    val error: String?,
)
