/*
 * Holds a filter option: nullable id, display name and count.
 */
package app.tourism.model

data class ObjectFilter(
    val id: String?,
    val name: String,
    val count: Int
)
