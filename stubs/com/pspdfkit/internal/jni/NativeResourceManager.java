// Stands in for the engine's resource manager of a document: the images (stamp appearances) and embedded files that
// its annotations hold, kept in memory per annotation under the ids it hands out.
package com.pspdfkit.internal.jni;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.pspdfkit.internal.document.DataProviderShim;
import com.pspdfkit.utils.Size;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NativeResourceManager {
    private static final class ImageResource {
        final byte[] data;
        final NativeImageResourceInformation information;

        ImageResource(byte[] data, NativeImageResourceInformation information) {
            this.data = data;
            this.information = information;
        }
    }

    private static final class FileResource {
        final byte[] data;
        final NativeFileResourceInformation information;

        FileResource(byte[] data, NativeFileResourceInformation information) {
            this.data = data;
            this.information = information;
        }
    }

    private final Map<Long, Map<String, ImageResource>> images = new HashMap<>();
    private final Map<Long, String> currentImages = new HashMap<>();
    private final Map<Long, Map<String, FileResource>> files = new HashMap<>();
    private int nextId = 1;

    /**
     * Stores the image as the annotation's appearance. The box is the image's own size when not given (and the
     * annotation's box when it cannot be decoded); the transform and scale mode place it in the annotation's box.
     */
    public synchronized void setImageResource(NativeAnnotation annotation, RectF rect, Matrix transform,
                                              NativeImageScaleMode scaleMode, DataProviderShim data) {
        byte[] bytes = data.readAll();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        Size size = bounds.outWidth > 0 && bounds.outHeight > 0 ? new Size(bounds.outWidth, bounds.outHeight) : null;
        RectF box = rect != null ? new RectF(rect) : size != null ? size.toRect() : new RectF(annotation.getBoundingBox());
        // Only PNG keeps alpha; the opaque images are written as JPEG.
        boolean hasAlpha = "image/png".equals(bounds.outMimeType);
        String id = "image-" + nextId++;
        images.computeIfAbsent(annotation.getIdentifier(), key -> new LinkedHashMap<>())
                .put(id, new ImageResource(bytes, new NativeImageResourceInformation(size, box, hasAlpha)));
        currentImages.put(annotation.getIdentifier(), id);
    }

    /** The id of the annotation's current image; null when it has none. */
    public synchronized String findImageResource(NativeAnnotation annotation) {
        return currentImages.get(annotation.getIdentifier());
    }

    /** Null when the annotation holds no image under the id. */
    public synchronized NativeImageResourceInformation getImageInformation(NativeAnnotation annotation, String resourceId) {
        ImageResource image = image(annotation, resourceId);
        return image == null ? null : image.information;
    }

    /** Draws the image, scaled to the bitmap's size, into the bitmap. */
    public synchronized NativeResult getImageResource(NativeAnnotation annotation, String resourceId, Bitmap target) {
        ImageResource image = image(annotation, resourceId);
        if (image == null) return new NativeResult(true, "No image resource " + resourceId);
        Bitmap decoded = BitmapFactory.decodeByteArray(image.data, 0, image.data.length);
        if (decoded == null) return new NativeResult(true, "Image resource " + resourceId + " cannot be decoded");
        new Canvas(target).drawBitmap(decoded, null, new Rect(0, 0, target.getWidth(), target.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        decoded.recycle();
        return new NativeResult(false, null);
    }

    /** Embeds the file in the annotation; returns the file's id. */
    public synchronized String createFileResource(NativeAnnotation annotation, DataProviderShim data, NativeFileResourceInformation information) {
        byte[] bytes = data.readAll();
        NativeFileResourceInformation stored = new NativeFileResourceInformation(information.getFileName(), (long) bytes.length,
                information.getCreationDate(), information.getFileDescription(), information.getModificationDate(), information.getMimeType());
        String id = "file-" + nextId++;
        files.computeIfAbsent(annotation.getIdentifier(), key -> new LinkedHashMap<>()).put(id, new FileResource(bytes, stored));
        return id;
    }

    private ImageResource image(NativeAnnotation annotation, String resourceId) {
        Map<String, ImageResource> ofAnnotation = images.get(annotation.getIdentifier());
        return ofAnnotation == null ? null : ofAnnotation.get(resourceId);
    }
}
