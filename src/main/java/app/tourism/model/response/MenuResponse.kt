/*
 * Holds menu entries split into tours and objects, plus a nullable error.
 */
package app.tourism.model.response

import app.tourism.model.ItemMenu

data class MenuResponse(
    val tours: List<ItemMenu>,
    val objects: List<ItemMenu>,
    val error: String?,
)
