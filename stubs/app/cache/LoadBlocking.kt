// Stands in for the image loader's blocking bitmap decode (coil.decode.BitmapFactoryDecoder's decode of BitmapFactory.Options): reads the snapshot's data and decodes it with BitmapFactory.
package app.cache

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

/** Decodes the whole snapshot; the snapshot is closed afterwards. Undecodable data throws. */
internal fun LimitedCacheRunner.loadBlocking(): CachedDrawable {
    val bytes = try {
        snapshot.data().readByteArray()
    } finally {
        snapshot.close()
    }
    // Full size and default options: no sampling or EXIF rotation, unlike the library's decoder.
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the source.")
    return CachedDrawable(BitmapDrawable(options.context.resources, bitmap), false)
}
