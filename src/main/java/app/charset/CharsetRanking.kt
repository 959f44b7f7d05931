/*
 * Maps a charset to a sortable rank by its canonical name's position in a fixed list.
 */
package app.charset

import java.nio.charset.Charset

/** Orders charsets by preference: the Unicode ones first, then Latin-1, then the rest. */
object CharsetRanking {
    private val preferred = listOf("UTF-8", "UTF-16", "ISO-8859-1", "US-ASCII")

    @JvmStatic
    fun rankOf(charset: Charset): Int = preferred.indexOf(charset.name()).let { if (it < 0) preferred.size else it }
}
