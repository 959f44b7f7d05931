// Stand-in for kotlin's Function1 under a made-up name in the shrunk package na.
package na

interface BookmarkCallback : k<Any?, Any?>
