// Stand-in for EmojiCompat's FontRequestEmojiCompatConfig under its shrunk name (W1.g_2): b is its
// metadata loader.
package W1

class g_2(@JvmField val b: Any)
