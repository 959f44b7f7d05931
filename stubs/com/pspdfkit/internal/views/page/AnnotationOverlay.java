// Stands in for the SDK's annotation overlay: the layer over a page (covering it) that holds the views of the
// annotations the renderer shows as views (made by the renderer, each laid out at its annotation's box), views of
// removed annotations kept for reuse, and views whose removal waits for the next flush.
package com.pspdfkit.internal.views.page;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.views.annotations.AnnotationView;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnnotationOverlay extends PageOverlayLayout {
    private final PageAnnotationRenderer renderer;
    private final Map<Annotation, AnnotationView> views = new LinkedHashMap<>();
    private final Map<Annotation, AnnotationView> recycled = new LinkedHashMap<>();
    private final List<AnnotationView> pendingRemoval = new ArrayList<>();

    public AnnotationOverlay(PageView pageView, PageAnnotationRenderer renderer) {
        super(pageView.getContext(), pageView.getPageSize());
        this.renderer = renderer;
        com.pspdfkit.utils.Size size = pageView.getPageSize();
        setLayoutParams(new com.pspdfkit.ui.overlay.OverlayLayoutParams(new android.graphics.RectF(0, size.height, size.width, 0),
                com.pspdfkit.ui.overlay.OverlayLayoutParams.SizingMode.LAYOUT));
    }

    public void addAnnotation(Annotation annotation) { addViews(java.util.Collections.singletonList(annotation), false); }

    public void removeAnnotation(Annotation annotation) { removeViews(java.util.Collections.singletonList(annotation), false); }

    public AnnotationView findView(Annotation annotation) { return views.get(annotation); }

    public List<Annotation> getAnnotations() { return new ArrayList<>(views.keySet()); }

    /** Shows a view for each annotation that has none; hidden ones stay invisible until the page is shown. */
    public void addViews(List<? extends Annotation> annotations, boolean hidden) {
        for (Annotation annotation : annotations) {
            if (views.containsKey(annotation)) continue;
            AnnotationView view = renderer.createAnnotationView(annotation);
            views.put(annotation, view);
            view.getView().setVisibility(hidden ? INVISIBLE : VISIBLE);
            if (view.getView().getParent() == null) addView(view.getView(), new com.pspdfkit.ui.overlay.OverlayLayoutParams(
                    annotation.getBoundingBox(), com.pspdfkit.ui.overlay.OverlayLayoutParams.SizingMode.LAYOUT));
        }
    }

    /** Takes the annotations' views off the overlay; with later set, only at the next flush. */
    public void removeViews(List<? extends Annotation> annotations, boolean later) {
        List<AnnotationView> removed = new ArrayList<>();
        for (Annotation annotation : annotations) {
            AnnotationView view = views.remove(annotation);
            if (view != null) removed.add(view);
        }
        if (later) pendingRemoval.addAll(removed);
        else renderer.removeAnnotationViews(removed, false);
    }

    /** Shows exactly these annotations' views. */
    public void updateViews(List<? extends Annotation> annotations, boolean hidden) {
        List<Annotation> gone = getAnnotations();
        gone.removeAll(annotations);
        removeViews(gone, false);
        addViews(annotations, hidden);
    }

    /** Replaces the annotation's view when it no longer shows the annotation; true if it did. */
    public boolean updateAnnotationView(Annotation annotation, boolean hidden) {
        AnnotationView view = views.get(annotation);
        if (view != null && view.isUpToDate()) return false;
        if (view != null) removeViews(java.util.Collections.singletonList(annotation), false);
        addViews(java.util.Collections.singletonList(annotation), hidden);
        return true;
    }

    public boolean recycleView(AnnotationView view) {
        if (view.getAnnotation() == null) return false;
        recycled.put(view.getAnnotation(), view);
        return true;
    }

    public AnnotationView getRecycledView(Annotation annotation) { return recycled.remove(annotation); }

    /** Completes once the overlay's views are laid out: on the main thread, after what is queued there. */
    public io.reactivex.rxjava3.core.a_2 getUpdateCompletable() {
        return new I9.m_2(io.reactivex.rxjava3.core.Completable.complete(), A9.c_2.a(), 0);
    }

    public void flushPending() {
        List<AnnotationView> pending = new ArrayList<>(pendingRemoval);
        pendingRemoval.clear();
        if (!pending.isEmpty()) renderer.removeAnnotationViews(pending, false);
    }

    public void clearViews() { removeViews(getAnnotations(), false); }

    public void recycle() {
        views.clear();
        recycled.clear();
        pendingRemoval.clear();
        removeAllViews();
    }
}
