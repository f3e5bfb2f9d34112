/*
 * Holds partner data in mutable fields; picture, site and discount text may be null.
 */
package app.tourism.model

data class Partner(
    var id: Int,
    var name: String,
    var previewPicture: String?,
    var type: String,
    var site: String?,
    var discountText: String?
)
