/*
 * Parcelable snapshot of annotation tool state: the active tool and variant, a list of
 * annotations, a form element's annotation, a text selection and content-editing info. Annotations
 * are stored as AnnotationHolder wrappers rather than live objects so they can be parceled. After
 * restoring, they are turned back into annotations against a document through the async loaders.
 * writeToParcel and the Parcel constructor must read and write fields in the same order.
 */
package com.pspdfkit.internal.views.document;

import maybe.EmptyMaybe;
import maybe.FlatMapMaybe;

import observable.FlatMapMaybeObservable;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.internal.FeatureFlags;
import com.pspdfkit.internal.annotations.AnnotationHolder;
import com.pspdfkit.internal.contentediting.ContentEditingInfo;
import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnnotationToolState implements Parcelable {
    /**
     * Used by the platform to rebuild instances from a Parcel, through the Parcel constructor.
     */
    public static final Creator<AnnotationToolState> CREATOR = new Creator<AnnotationToolState>() {
        @Override // android.os.Parcelable.Creator
        public AnnotationToolState createFromParcel(Parcel parcel) {
            return new AnnotationToolState(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public AnnotationToolState[] newArray(int i) {
            return new AnnotationToolState[i];
        }
    };
    /**
     * Holders, not annotations; loadAnnotationsAsync resolves them against a document.
     */
    private final List<AnnotationHolder> annotations;
    private final ContentEditingInfo contentEditingInfo;
    /**
     * Stores the form element's annotation rather than the element; loadFormElementAsync recovers
     * the element from it.
     */
    private final AnnotationHolder formElementAnnotation;
    private final AnnotationTool tool;
    private final TextSelection textSelection;
    private final AnnotationToolVariant variant;

    /**
     * The list must be non-null, and each entry is wrapped in its own holder. A null form element
     * leaves formElementAnnotation null, so hasFormElement returns false.
     */
    public AnnotationToolState(@Nullable AnnotationTool annotationTool, @Nullable AnnotationToolVariant annotationToolVariant, @NonNull List<Annotation> list, @Nullable FormElement formElement, @Nullable TextSelection textSelection, @Nullable ContentEditingInfo contentEditingInfo) {
        this.tool = annotationTool;
        this.variant = annotationToolVariant;
        this.formElementAnnotation = formElement != null ? new AnnotationHolder(formElement.getAnnotation()) : null;
        this.textSelection = textSelection;
        this.annotations = new ArrayList(list.size());
        for (Annotation annotation : list) {
            this.annotations.add(new AnnotationHolder(annotation));
        }
        this.contentEditingInfo = contentEditingInfo;
    }

    @Nullable
    public AnnotationTool getTool() {
        return this.tool;
    }

    @Nullable
    public TextSelection getTextSelection() {
        return this.textSelection;
    }

    public boolean hasAnnotations() {
        return !this.annotations.isEmpty();
    }

    public boolean hasFormElement() {
        return this.formElementAnnotation != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        AnnotationTool annotationTool = this.tool;
        // The tool is written by enum name, with null written as a null string. On reading,
        // valueOf throws if the stored name matches no constant.
        parcel.writeString(annotationTool == null ? null : annotationTool.name());
        // The variant is written with flags 0, while the other parcelables receive the caller's
        // flags.
        parcel.writeParcelable(this.variant, 0);
        parcel.writeTypedList(this.annotations);
        parcel.writeParcelable(this.formElementAnnotation, i);
        parcel.writeParcelable(this.textSelection, i);
        parcel.writeParcelable(this.contentEditingInfo, i);
    }

    @NonNull
    public Single<List<Annotation>> loadAnnotationsAsync(@Nullable InternalDocument internalDocument) {
        // Returns an empty list at once, without scheduling any work, when there is nothing to
        // resolve.
        if (this.annotations.isEmpty()) {
            return Single.just(Collections.emptyList());
        }
        // Each holder is emitted on the configured scheduler and mapped to a Maybe by
        // loadAnnotation. Empty Maybes add nothing, and the rest are collected into a list. With a
        // null document every Maybe is empty, so the result is an empty list.
        return new FlatMapMaybeObservable<>(Observable.fromIterable(this.annotations).subscribeOn(FeatureFlags.getSchedulers().getScheduler()), annotationParcel -> loadAnnotation(internalDocument, annotationParcel), 0).toList();
    }

    @Nullable
    public AnnotationToolVariant getVariant() {
        return this.variant;
    }

    @Nullable
    public ContentEditingInfo getContentEditingInfo() {
        return this.contentEditingInfo;
    }

    /**
     * Emits a form element only when both a holder and a document are present and the resolved
     * annotation is a widget; otherwise the Maybe completes empty.
     */
    public Maybe loadFormElementAsync(@Nullable InternalDocument internalDocument) {
        AnnotationHolder annotationParcel = this.formElementAnnotation;
        if (annotationParcel != null && internalDocument != null) {
            return new FlatMapMaybe<>(annotationParcel.getAnnotationAsync(internalDocument), AnnotationToolState::loadWidgetFormElement, 0);
        }
        return EmptyMaybe.INSTANCE;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other corrupts restored state.
     */
    public AnnotationToolState(Parcel parcel) {
        String readString = parcel.readString();
        this.tool = readString == null ? null : AnnotationTool.valueOf(readString);
        this.variant = (AnnotationToolVariant) parcel.readParcelable(AnnotationToolVariant.class.getClassLoader());
        // Pairs with writeTypedList, and uses the holder's CREATOR to rebuild each entry.
        this.annotations = parcel.createTypedArrayList(AnnotationHolder.CREATOR);
        this.formElementAnnotation = (AnnotationHolder) parcel.readParcelable(AnnotationHolder.class.getClassLoader());
        this.textSelection = (TextSelection) parcel.readParcelable(TextSelection.class.getClassLoader());
        this.contentEditingInfo = (ContentEditingInfo) parcel.readParcelable(ContentEditingInfo.class.getClassLoader());
    }

    /**
     * Any annotation that is not a widget yields an empty Maybe, so it contributes no form
     * element.
     */
    static MaybeSource loadWidgetFormElement(@NonNull Annotation annotation) throws Throwable {
        if (annotation.getType() == AnnotationType.WIDGET) {
            return ((WidgetAnnotation) annotation).getFormElementAsync();
        }
        return EmptyMaybe.INSTANCE;
    }

    /**
     * A null document gives an empty Maybe rather than an error, so loadAnnotationsAsync skips the
     * entry.
     */
    private static MaybeSource loadAnnotation(@Nullable InternalDocument internalDocument, @NonNull AnnotationHolder annotationParcel) throws Throwable {
        if (internalDocument == null) {
            return EmptyMaybe.INSTANCE;
        }
        return annotationParcel.getAnnotationAsync(internalDocument);
    }
}
