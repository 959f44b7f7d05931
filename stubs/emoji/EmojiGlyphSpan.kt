// Stand-in for androidx.emoji2's EmojiSpan (emoji.EmojiGlyphSpan): the span that draws one emoji.
package emoji

import android.text.style.ReplacementSpan

abstract class EmojiGlyphSpan : ReplacementSpan()
