package com.pspdfkit.internal.utilities

import images.ImageFileCreator

/**
 * Supplies a DownloadItem for an image created through the given ImageFileCreator.
 */
internal interface ImageProvider {
    fun createImage(imageFileCreator: ImageFileCreator): DownloadItem
    fun isAvailable(): Boolean
}
