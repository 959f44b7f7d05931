// Stand-in for the SDK's parcelable reference to an annotation: its page and object number, found
// again in the document's annotations.
package com.pspdfkit.internal.annotations;

import android.os.Parcel;
import android.os.Parcelable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.model.InternalDocument;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.j_2;

public final class AnnotationHolder implements Parcelable {
    private final int pageIndex;
    private final int objectNumber;

    public AnnotationHolder(Annotation annotation) {
        this(annotation.getPageIndex(), annotation.getObjectNumber());
    }

    private AnnotationHolder(int pageIndex, int objectNumber) {
        this.pageIndex = pageIndex;
        this.objectNumber = objectNumber;
    }

    public boolean isSameAnnotation(Annotation annotation) {
        return annotation.getPageIndex() == pageIndex && annotation.getObjectNumber() == objectNumber;
    }

    /** The annotation in the document, when it is still there. */
    public j_2<Annotation> getAnnotationAsync(InternalDocument document) {
        return new j_2<>(Maybe.fromCallable(() -> {
            for (Annotation annotation : document.getAnnotationProvider().getAnnotations(pageIndex)) {
                if (isSameAnnotation(annotation)) return annotation;
            }
            return null;
        }));
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeInt(objectNumber);
    }

    public static final Creator<AnnotationHolder> CREATOR = new Creator<AnnotationHolder>() {
        @Override
        public AnnotationHolder createFromParcel(Parcel source) { return new AnnotationHolder(source.readInt(), source.readInt()); }

        @Override
        public AnnotationHolder[] newArray(int size) { return new AnnotationHolder[size]; }
    };
}
