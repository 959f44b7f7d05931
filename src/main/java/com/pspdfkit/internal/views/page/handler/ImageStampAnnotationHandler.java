/*
 * Stamp-mode handler for image stamps. It reports the image tool and group, and keys its fragment
 * by a fixed prefix plus the inherited tag suffix. It opens the image gallery through the
 * inherited image picker.
 */
package com.pspdfkit.internal.views.page.handler;

import android.net.Uri;

import com.pspdfkit.document.image.ImagePicker;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class ImageStampAnnotationHandler extends StampModeHandler {
    public ImageStampAnnotationHandler(AnnotationCreationHandler annotationCreationHandler, AnnotationToolVariant annotationToolVariant) {
        super(annotationCreationHandler, annotationToolVariant);
    }

    @Override
    public AnnotationTool getTool() {
        return AnnotationTool.IMAGE;
    }

    @Override
    public AnnotationGroup getAnnotationsType() {
        return AnnotationGroup.IMAGE_ANNOTATIONS;
    }

    @Override
    public String getFragmentTag() {
        // Appending tagSuffix gives handlers with different suffixes distinct fragment tags.
        return "com.pspdfkit.ui.GalleryImageStampAnnotationModeHandler.FRAGMENT_TAG." + tagSuffix;
    }

    @Override
    public void openGallery() {
        ImagePicker imagePicker = this.imagePicker;
        // When no picker is set, opening the gallery does nothing.
        if (imagePicker != null) {
            imagePicker.startImageGallery();
        }
    }

    @Override
    public void onImageSelected(Uri uri) {
    }
}
