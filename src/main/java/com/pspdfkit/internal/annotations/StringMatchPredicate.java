/*
 * Tests an object against a stored string in one of three ways picked by mode: an annotation's
 * name, an embedded file's name, or an embedded file's description.
 */
package com.pspdfkit.internal.annotations;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.files.EmbeddedFile;
import com.pspdfkit.internal.document.files.EmbeddedFileUtils;

import functions.AnnotationPredicate;

public final class StringMatchPredicate
implements AnnotationPredicate {
    // Selects which check test() performs.
    public final int mode;
    public final String name;

    public StringMatchPredicate(String string, int mode) {
        this.mode = mode;
        this.name = string;
    }

    @Override
    public final boolean test(Object object) {
        // Mode 0 expects an Annotation; mode 1 and every other value, negatives included, expect
        // an EmbeddedFile, with any value other than 0 or 1 checking the description; a wrong
        // object type throws ClassCastException.
        switch (this.mode) {
            case 0:
                return AnnotationHelper.matchesName(this.name, (Annotation) object);
            case 1:
                return EmbeddedFileUtils.matchesFileName(this.name, (EmbeddedFile) object);
            default:
                return EmbeddedFileUtils.matchesFileDescription(this.name, (EmbeddedFile) object);
        }
    }
}
