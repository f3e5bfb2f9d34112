/*
 * Immutable comment record; rating is stored as text, dateInsert as a Long.
 */
package app.tourism.model

data class Comment(
    val id: Int,
    val text: String,
    val rating: String,
    val dateInsert: Long,
    val userName: String,
    val userPhoto: String,
)
