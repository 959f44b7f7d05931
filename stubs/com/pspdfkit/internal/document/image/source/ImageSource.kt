// Stand-in for the SDK's image source: an image picked by URI (gallery or camera), decoded on demand.
package com.pspdfkit.internal.document.image.source

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

open class ImageSource(val uri: Uri) {
    /** The decoded image; none when it can't be read. */
    fun decodeBitmap(context: Context): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
}
