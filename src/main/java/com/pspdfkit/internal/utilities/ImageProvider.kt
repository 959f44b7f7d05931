package com.pspdfkit.internal.utilities

import android.net.Uri

/**
 * Captures an image into the Uri that the given creator makes.
 */
internal interface ImageProvider {
    fun createImage(imageFileCreator: () -> Uri?): CameraResult
    fun isAvailable(): Boolean
}
