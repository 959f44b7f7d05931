// Stand-in for the SDK's file annotation: a box on the page holding an embedded file.
package com.pspdfkit.annotations;

import android.graphics.RectF;
import com.pspdfkit.document.files.EmbeddedFile;

public class FileAnnotation extends Annotation {
    private final EmbeddedFile file;

    public FileAnnotation(int pageIndex, RectF rect, EmbeddedFile file) {
        super(pageIndex);
        this.file = file;
        setBoundingBox(rect);
        getInternal().getProperties().clearDirty();
    }

    @Override
    public AnnotationType getType() { return AnnotationType.FILE; }

    public EmbeddedFile getFile() { return file; }
}
