/*
 * Checks, without running the app, the rules that the models and a date extension apply: how a
 * tour's price joins its minimum and maximum, how an object's rating string becomes a float, and
 * how a timestamp in seconds is formatted.
 */
package app.tourism

import app.tourism.model.ObjectDetails
import app.tourism.model.Tour
import app.tourism.utils.extensions.toFormattedDate
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules that the details screens show: prices, ratings and comment dates. */
class DetailsRulesTest {

    /**
     * Only the min and max price arguments vary; every other field gets a fixed empty, null or
     * zero value.
     */
    private fun tour(min: String?, max: String?) =
        Tour(1, "", null, null, null, null, null, null, min, max, "1", null, null, null, 0)

    private fun objectRated(rating: String?) = ObjectDetails(
        1, "", null, null, null, null, rating, null, null, null, null, "1", null, null, null, null, null, 0, 0
    )

    @Test
    fun priceShowsTheSidesThatExist() {
        assertEquals("800 ₽", tour("800", null).price)
        assertEquals("900 ₽", tour(null, "900").price)
        assertEquals("", tour(null, null).price)
    }

    @Test
    fun ratingTakesACommaAndFallsBackToZero() {
        assertEquals(4.5f, objectRated("4,5").getRatingFormatted())
        assertEquals(0f, objectRated(null).getRatingFormatted())
        assertEquals(0f, objectRated("нет").getRatingFormatted())
    }

    /**
     * Read as milliseconds, the same number would land on 1970-01-20, so both checks would fail.
     */
    @Test
    fun dateIsReadInSeconds() {
        // 1688205600 s is 2023-07-01 10:00 UTC.
        assertEquals("2023-07-01", 1688205600L.toFormattedDate("yyyy-MM-dd"))
        // For the default pattern only the day and the year are pinned; the middle part may be any
        // word.
        assertEquals(true, Regex("01 \\S+ 2023").matches(1688205600L.toFormattedDate()))
    }
}
