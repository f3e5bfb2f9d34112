package app.tourism.model

/**
 * Menu item with count
 * @param id Id of item
 * @param name Name of item
 * @param count Count of item
 */
data class ItemMenu(val id: String?, val name: String, var count: Int)
