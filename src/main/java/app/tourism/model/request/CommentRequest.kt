/*
 * Holds a comment's text and integer rating for the object identified by objectId.
 */
package app.tourism.model.request

data class CommentRequest(
    val objectId: Int,
    val text: String,
    val rating: Int,
)
