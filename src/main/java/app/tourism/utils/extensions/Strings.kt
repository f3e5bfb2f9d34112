package app.tourism.utils.extensions

import androidx.core.text.HtmlCompat

object Strings {

    /**
     * Returns plain text with markup removed, e.g. "<b>Hi</b>" gives "Hi". Callers need Strings in
     * scope to use it.
     */
    fun String.asHtml(): String {
        return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
    }
}
