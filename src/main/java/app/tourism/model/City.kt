/*
 * Mutable city record; isSelected defaults to false unless supplied.
 */
package app.tourism.model

data class City(
    var id: Int,
    var name: String,
    var region: String,
    var previewText: String?,
    var previewPicture: String?,
    var slogan: String?,
    var isSelected: Boolean = false
)
