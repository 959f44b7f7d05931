// Stand-in for the SDK's page editor: the annotations being edited on the page (the page's selection) and those created in it;
// a free text being written: a text field over its box whose text becomes the annotation's contents; the
// rubber-band selection layer and what it selects.
package com.pspdfkit.internal.views.page;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.FreeTextAnnotation;

import java.util.ArrayList;
import java.util.List;

public class PageEditor {
    private final PageView pageView;
    private final List<Annotation> createdAnnotations = new ArrayList<>();

    PageEditor(PageView pageView) {
        this.pageView = pageView;
        annotationProvider = new com.pspdfkit.internal.views.annotations.AnnotationProviderListener(pageView);
    }

    public boolean isInEditMode() { return pageView.getSelectionView() != null; }

    public List<Annotation> getEditedAnnotations() {
        return pageView.getSelectionView() == null ? new ArrayList<>() : pageView.getSelectionView().getSelectedAnnotations();
    }

    /** Annotations created on the page while it is edited (none is created in an editor here). */
    public List<Annotation> getCreatedAnnotations() { return createdAnnotations; }

    /** Whether the annotation is edited in an editor on the page: free text is typed in place. */
    public static boolean isEditorAnnotation(Annotation annotation) {
        return annotation.getType() == com.pspdfkit.annotations.AnnotationType.FREETEXT;
    }

    /** Shows the annotation's new state in the editor. */
    public void editAnnotation(Annotation annotation) { highlightEditedAnnotation(); }

    /** Redraws the page so the edited annotation shows where it now is. */
    public void highlightEditedAnnotation() { pageView.invalidate(); }

    private final com.pspdfkit.internal.views.annotations.AnnotationProviderListener annotationProvider;
    private java.util.function.Consumer<List<Annotation>> selectionListener = annotations -> {};

    public com.pspdfkit.internal.views.annotations.AnnotationProviderListener getAnnotationProvider() { return annotationProvider; }

    /** Who shows the annotations the page's rubber band selects (the fragment's selection). */
    public void setSelectionListener(java.util.function.Consumer<List<Annotation>> listener) { selectionListener = listener; }

    /** The page's annotations whose boxes lie inside the rect (PDF coordinates, sorted). */
    public List<Annotation> getAnnotationsInRect(RectF rect) {
        List<Annotation> inside = new ArrayList<>();
        for (Annotation annotation : pageView.getState().getDocument().getAnnotationProvider().getAnnotations(pageView.getState().getPageIndex())) {
            RectF box = annotation.getBoundingBox();
            box.sort();
            if (rect.contains(box)) inside.add(annotation);
        }
        return inside;
    }

    /** The annotations become the page's selection (none: nothing happens). */
    public void selectAnnotations(List<Annotation> annotations) {
        if (!annotations.isEmpty()) selectionListener.accept(annotations);
    }

    /** A selection holding any of the annotations is taken off the page. */
    public void deselectAnnotations(List<Annotation> annotations) {
        if (pageView.getSelectionView() == null) return;
        for (Annotation annotation : pageView.getSelectionView().getSelectedAnnotations()) {
            if (annotations.contains(annotation)) {
                pageView.setSelectionView(null);
                return;
            }
        }
    }

    private FreeTextAnnotation editedText;
    private EditText textField;

    /** Opens a text field over the free text's box (beside the document view); what is typed becomes its contents. */
    public void editFreeText(FreeTextAnnotation annotation) {
        finishEditing(false, false);
        editedText = annotation;
        textField = new EditText(pageView.getContext());
        textField.setText(annotation.getContents());
        textField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable text) {
                if (editedText == null) return;
                editedText.setContents(text.toString());
                pageView.invalidate();
            }
        });
        ((ViewGroup) pageView.getParentView().getParent()).addView(textField);
        refresh();
    }

    /** The text field takes the edited free text's box, colour and text size (in view pixels). */
    public void refresh() {
        if (textField == null) return;
        Matrix pdfToView = pageView.getPdfToViewTransformation(null);
        RectF box = editedText.getBoundingBox();
        pdfToView.mapRect(box);
        textField.setTextColor(editedText.getColor());
        textField.setTextSize(TypedValue.COMPLEX_UNIT_PX, pdfToView.mapRadius(editedText.getTextSize()));
        textField.setX(pageView.getLeft() + box.left);
        textField.setY(pageView.getTop() + box.top);
        textField.layout(0, 0, Math.round(box.width()), Math.round(box.height()));
        pageView.invalidate();
    }

    /** A touch in the edited free text's box goes to its text field. */
    public boolean handleTouchEvent(MotionEvent event) {
        if (editedText == null) return false;
        RectF box = editedText.getBoundingBox();
        pageView.getPdfToViewTransformation(null).mapRect(box);
        return box.contains(event.getX(), event.getY());
    }

    /** Ends writing: the text field goes; the free text keeps what was typed. */
    public void finishEditing(boolean keepSelection, boolean tapped) {
        if (textField == null) return;
        ((ViewGroup) textField.getParent()).removeView(textField);
        textField = null;
        editedText = null;
        pageView.invalidate();
    }

    /** A callback of the page renderer: the annotation's new state shows in the editor. */
    public static void onAnnotationChanged(PageEditor editor, Annotation annotation) { editor.editAnnotation(annotation); }

    /** A callback of the page renderer: the page is redrawn under the resized selection. */
    public static void onResizeViewChanged(PageEditor editor, com.pspdfkit.internal.views.annotations.AnnotationResizeView resizeView) {
        editor.highlightEditedAnnotation();
    }

    public static Object processView(android.view.View view) {
        throw new UnsupportedOperationException("PageEditor.processView is not in this build");
    }

    public static void addAnnotationView(PageAnnotationRenderer renderer, com.pspdfkit.internal.views.annotations.AnnotationView view) {
        throw new UnsupportedOperationException("PageEditor.addAnnotationView is not in this build");
    }

    /** An update of the editor posted to run once; flushing runs it if it has not run yet. */
    public static final class PendingUpdate {
        private Runnable update;

        public PendingUpdate(Runnable update) { this.update = update; }

        public static void flush(PendingUpdate pending) {
            Runnable update = pending.update;
            pending.update = null;
            if (update != null) update.run();
        }
    }
}
