package app.tourism.utils.extensions

import androidx.core.text.HtmlCompat

object Strings {

    /**
     * Returns plain text with markup removed, e.g. Strings.asHtml("<b>Hi</b>") gives "Hi".
     */
    fun asHtml(text: String): String {
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
    }
}
