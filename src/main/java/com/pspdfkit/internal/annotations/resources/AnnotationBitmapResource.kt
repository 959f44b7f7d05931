/*
 * Holds an annotation's image in one of three forms: an in-memory Bitmap, already-encoded bytes,
 * or the id of an image resource kept by the native resource manager. Constructors that take pixel
 * data set needsUpdate and dirty. apply then encodes the data through compressBitmap, hands it to
 * the native resource manager, and looks up the resulting resource id. On success it drops the
 * in-memory copies, so later reads go through that id. resolveBitmap and hasImageData check
 * in-memory data first and otherwise query the native side by id, which needs the annotation
 * attached and holding a native object.
 */
package com.pspdfkit.internal.annotations.resources

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.internal.document.DataProviderShim
import com.pspdfkit.internal.document.providers.ByteArrayDataProvider
import com.pspdfkit.internal.jni.NativeImageScaleMode
import com.pspdfkit.utils.PdfLog
import com.pspdfkit.utils.Size
import java.io.ByteArrayOutputStream
import kotlin.math.abs
import kotlin.math.ceil

open class AnnotationBitmapResource : AnnotationResource {

    /**
     * Null until given by a constructor or found after a successful apply; it is what
     * resolveBitmap and hasImageData use to reach the native image.
     */
    private var imageResourceId: String? = null

    private val annotation: Annotation

    private var bitmap: Bitmap? = null
    /**
     * Filled either by a constructor or setter or as a cache by compressBitmap; when set, it takes
     * priority over bitmap for encoding.
     */
    private var compressedBitmap: ByteArray? = null
    /**
     * Only used by apply, and only when a Bitmap is present, since its dimensions are needed for
     * the fitting transform.
     */
    private val keepAspectRatio: Boolean

    /**
     * This constructor has no data and leaves needsUpdate false, so apply returns false until data
     * and the flag are set.
     */
    constructor(annotation: Annotation, keepAspectRatio: Boolean = false) {
        this.annotation = annotation
        this.keepAspectRatio = keepAspectRatio
    }

    constructor(annotation: Annotation, bitmap: Bitmap) : this(annotation, bitmap, false)

    constructor(annotation: Annotation, bitmap: Bitmap, keepAspectRatio: Boolean) : this(
        annotation,
        keepAspectRatio
    ) {
        this.bitmap = bitmap
        // Pending pixels make the next apply push them to the native annotation.
        setNeedsUpdate(true)
        setDirty(true)
    }

    constructor(annotation: Annotation, compressedBitmap: ByteArray) : this(annotation) {
        this.compressedBitmap = compressedBitmap
        setNeedsUpdate(true)
        setDirty(true)
    }

    /**
     * Refers to an existing native image, so nothing is marked for update.
     */
    constructor(annotation: Annotation, imageResourceId: String) : this(annotation) {
        this.imageResourceId = imageResourceId
    }

    fun setBitmap(bitmap: Bitmap?) {
        // Does not set needsUpdate and does not clear compressedBitmap; because compressBitmap
        // returns compressedBitmap when present, a new bitmap is encoded only while
        // compressedBitmap is null.
        this.bitmap = bitmap
    }

    fun setCompressedBitmap(compressedBitmap: ByteArray?) {
        this.compressedBitmap = compressedBitmap
    }

    override fun apply(): Boolean {
        // A detached annotation or no pending update returns false and keeps the in-memory data
        // for a later call.
        if (annotation.isAttached && isNeedsUpdate) {
            val nativeObject = annotation.internal.requireNativeAnnotation()
            // No data at all means false without any native call.
            val compressedBitmapData = compressBitmap() ?: return false
            val imageDataSourceShim =
                DataProviderShim(ByteArrayDataProvider(compressedBitmapData))
            // Encoded bytes without a Bitmap give no dimensions to fit against, so the image is
            // scaled to fill the annotation.
            if (bitmap == null || !keepAspectRatio) {
                annotation.internal.nativeResourceManager.setImageResource(
                    nativeObject,
                    null,
                    null,
                    NativeImageScaleMode.SCALE_TO_FILL,
                    imageDataSourceShim
                )
            } else {
                val bbox = annotation.boundingBox
                // Sorting makes width() and height() non-negative before they become the target
                // rectangle.
                bbox.sort()
                val transform = Matrix()
                // CENTER keeps the aspect ratio and centres the result: a 200 x 100 bitmap into a
                // 100 x 100 box scales by 0.5 to 100 x 50 and shifts down by 25.
                transform.setRectToRect(
                    RectF(
                        0f,
                        0f,
                        bitmap!!.width.toFloat(),
                        bitmap!!.height.toFloat()
                    ), RectF(
                        0f,
                        0f,
                        bbox.width(),
                        bbox.height()
                    ), Matrix.ScaleToFit.CENTER
                )
                // Here the fit is given by the source rectangle and transform, so no scale mode is
                // passed.
                annotation.internal.nativeResourceManager.setImageResource(
                    nativeObject,
                    RectF(0f, 0f, bitmap!!.width.toFloat(), bitmap!!.height.toFloat()),
                    transform,
                    null,
                    imageDataSourceShim
                )
            }
            // Success is judged by asking the native side for the image resource now on the
            // annotation.
            imageResourceId =
                annotation.internal.nativeResourceManager.findImageResource(nativeObject)
            if (!imageResourceId.isNullOrEmpty()) {
                setNeedsUpdate(false)
                // Once the native side holds the image, the in-memory copies are released;
                // resolveBitmap then reads it back by id.
                bitmap = null
                compressedBitmap = null
            } else {
                // On failure needsUpdate stays true and the data is kept, so a later apply can try
                // again.
                PdfLog.e("PSPDF.AnnotBitmapRes", "Couldn't set annotation bitmap")
                return false
            }
            return true
        }
        return false
    }

    /**
     * Returns the annotation this resource is associated with.
     */
    fun getAnnotation(): Annotation {
        return annotation
    }

    /**
     * The method will either return a reference to the backing bitmap (if one exists) or will retrieve
     * the backing object from the annotation.
     */
    fun resolveBitmap(): Bitmap? {
        if (bitmap != null) {
            // Returns the held instance itself, so changes by the caller affect what apply would
            // encode.
            return bitmap
        }
        val annotationObject = annotation.internal.nativeAnnotation
        // If this annotation hasn't yet been attached to a document and there's no backing object yet return null.
        if (imageResourceId == null || !annotation.isAttached || annotationObject == null) {
            return null
        }

        // Get information about this image first.
        val imageInformation = annotation.internal.nativeResourceManager.getImageInformation(
            annotationObject,
            imageResourceId!!
        ) ?: // No information, can't get the bitmap.
        return null

        // Try to figure out the size (original or transformed) of this image.
        var bitmapSize = imageInformation.originalSize
        // Without an original size the image rect is used; abs turns a rect of width -120 into
        // 120.
        if (bitmapSize == null) {
            // If there's no size defined, we will use the rect size.
            bitmapSize = Size(
                abs(imageInformation.rect.width()),
                abs(imageInformation.rect.height())
            )
        }

        // Get the actual image.
        var result: Bitmap? = Bitmap.createBitmap(
            ceil(bitmapSize.width).toInt(),
            ceil(bitmapSize.height).toInt(),
            Bitmap.Config.ARGB_8888
        )
        // The target bitmap was sized by rounding up, e.g. 120.2 x 80 gives 121 x 80 pixels, and
        // the native side fills it in place.
        val nativeResult = annotation.internal.nativeResourceManager.getImageResource(
            annotationObject, imageResourceId!!, result
        )
        // On error the caller gets null rather than a blank bitmap.
        if (nativeResult.hasError) {
            PdfLog.e(
                "PSPDF.AnnotBitmapRes",
                "Couldn't retrieve annotation bitmap: %s", nativeResult.errorString
            )
            result = null
        } else {
            // ARGB_8888 bitmaps report alpha by default, so the flag is copied from the image
            // information to mark opaque images as opaque.
            result!!.setHasAlpha(imageInformation.hasAlpha)
        }
        return result
    }

    /**
     * Returns the compressed image data, encoding the bitmap as PNG if it has alpha or as JPEG
     * if the image is opaque.
     */
    fun compressBitmap(): ByteArray? {
        // Nothing to encode: apply treats this as failure.
        if (bitmap == null && compressedBitmap == null) {
            return null
        }
        if (compressedBitmap == null) {
            if (bitmap != null) {
                val byteArrayOutputStream = ByteArrayOutputStream()
                // PNG keeps transparency, which JPEG cannot store.
                if (bitmap!!.hasAlpha()) {
                    bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                } else {
                    // Use JFIF for opaque images with quality reduced by 1%.
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 99, byteArrayOutputStream)
                }
                // The bytes are cached, so later calls, including from apply, reuse them instead
                // of encoding again.
                compressedBitmap = byteArrayOutputStream.toByteArray()
                return compressedBitmap
            } else {
                return null
            }
        } else {
            return compressedBitmap
        }
    }

    open val hasImageData: Boolean
        get() {
            // In-memory data counts as image data even if apply has not run yet.
            if (bitmap != null) {
                return true
            } else if (compressedBitmap != null) {
                return true
            } else if (imageResourceId != null) {
                val annotationObject = annotation.internal.nativeAnnotation
                // By id, there is image data only while the annotation is attached, has a native
                // object and the native side has information for that id.
                if (annotationObject != null && annotation.isAttached) {
                    // Get information about this image first.
                    val imageInformation =
                        annotation.internal.nativeResourceManager.getImageInformation(
                            annotationObject,
                            imageResourceId!!
                        )
                    return imageInformation != null
                }
            }
            return false
        }

    val imageResourceIdForTesting: String?
        get() = imageResourceId

    val compressedBitmapForTesting: ByteArray?
        get() = compressedBitmap

    val bitmapForTesting: Bitmap?
        get() = bitmap

    companion object
}
