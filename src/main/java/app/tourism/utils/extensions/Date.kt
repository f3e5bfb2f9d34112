package app.tourism.utils.extensions

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/* дата *1000: значение в секундах, а DateTime требует миллисекунды */
fun Long.toFormattedDate(pattern: String = "dd MMM yyyy"): String {
    // Example: 86_400 seconds becomes 86_400_000 ms. Formatting uses the device's default time
    // zone.
    val dateTime = DateTime(this * 1000)
    val formatter = DateTimeFormat.forPattern(pattern)
    return formatter.print(dateTime)
}
