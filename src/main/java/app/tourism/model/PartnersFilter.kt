/*
 * Holds a partner filter option: nullable id, display name and count.
 */
package app.tourism.model

data class PartnersFilter(
    val id: String?,
    val name: String,
    val count: Int
)
