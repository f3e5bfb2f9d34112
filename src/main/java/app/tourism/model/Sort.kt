/*
 * Lists the offered sort choices, each pairing a full and a short display label with a field to
 * sort by and an optional direction.
 */
package app.tourism.model

enum class Sort(val title: String, val shortTitle: String, val sortBy: SortBy, val sortOrder: SortOrder?) {
    DATE_DESC("Дате (сначала старые)", "По дате", SortBy.DATE, SortOrder.ASC),
    DATE_ASC("Дате (сначала новые)", "По дате", SortBy.DATE, SortOrder.DESC),
    NAME_DESC("Названию (от А до Я)", "По названию", SortBy.NAME, SortOrder.ASC),
    NAME_ASC("Названию (от Я до А)", "По названию", SortBy.NAME, SortOrder.DESC),
    /**
     * Rating carries no direction, so sortOrder is null here and callers must handle that.
     */
    RATING("Рейтингу", "По рейтингу", SortBy.RATING, null);

    enum class SortBy {
        DATE, NAME, RATING
    }

    enum class SortOrder {
        ASC, DESC,
    }
}
