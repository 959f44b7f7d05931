/*
 * Decides how each annotation of one page is shown: drawn into the page render, tracked in the
 * bound PageState, or shown as a separate view in an AnnotationOverlay. Annotations arrive from
 * two sources, user and internal, kept in annotationsBySource, and from addAnnotation, which
 * records them in attachedAnnotations. usesAnnotationView makes that choice per annotation and
 * nearly every method consults it, so changes to dirtyAnnotations, supportedTypes or the source
 * lists move annotations between the two paths. bindPage must run before any method that reaches
 * getState(). Asynchronous refresh chains are built in refreshPage and scheduleRefresh, their
 * subscriptions are added to disposables, and recycle() resets the instance for the next bindPage.
 */
package com.pspdfkit.internal.views.page;

import android.graphics.RectF;
import android.view.ViewGroup;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.actions.ErrorFallbackFunction;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.DocumentServices;
import com.pspdfkit.internal.FeatureFlags;
import com.pspdfkit.internal.rendering.PageRenderer;
import com.pspdfkit.internal.utilities.AnnotationPropertySupport;
import com.pspdfkit.internal.utilities.ConfigurationUtils;
import com.pspdfkit.internal.utilities.recycler.Recyclable;
import com.pspdfkit.internal.utilities.threading.DisposablesKt;
import com.pspdfkit.internal.views.PageRefreshTask;
import com.pspdfkit.internal.views.annotations.AnnotationView;
import com.pspdfkit.internal.views.annotations.AnnotationViewFactory;
import com.pspdfkit.internal.views.annotations.FixedAnnotationView;
import com.pspdfkit.internal.views.page.helpers.AnnotationTypeSets;
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy;
import com.pspdfkit.utils.PdfLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PageAnnotationRenderer implements Recyclable {
    private static final String TAG = "PSPDF.AnnotRenderCoord";
    /**
     * Overlay that hosts the annotation views; bindPage adds it to pageView and recycle removes
     * it.
     */
    final AnnotationOverlay annotationOverlay;
    /**
     * Set when an annotation drawn into the page render is attached or removed; renderAnnotations
     * then refreshes the page even for annotations that canBeCached rejects. Cleared by resetDirty
     * and recycle.
     */
    private boolean dirty;
    /**
     * False until showPage or addDirtyAnnotation sets it; it decides whether source changes and
     * view updates re-render the page.
     */
    private boolean pageVisible;
    private PageView.PageState pageState;
    private final PageView pageView;
    private PageStateListener pageStateListener;
    /**
     * Types excluded by the configuration; isIgnored treats them like attached annotations, and
     * updateAnnotationTypes always enables them in the page state.
     */
    private final EnumSet<AnnotationType> ignoredTypes;
    private final AnnotationViewFactory viewFactory;
    /**
     * Annotations added through addAnnotation; isIgnored counts them, so canBeCached returns false
     * for them.
     */
    private final List<Annotation> attachedAnnotations = new ArrayList();
    /**
     * Views handed out by createAnnotationView; each one is returned to viewFactory when released
     * or when the renderer is recycled.
     */
    private final List<AnnotationView> annotationViews = new ArrayList();
    /**
     * Types shown as annotation views; it starts as ALWAYS_INCLUDED_TYPES and recycle restores
     * that set.
     */
    private final EnumSet<AnnotationType> supportedTypes = EnumSet.noneOf(AnnotationType.class);
    private final Map<AnnotationSource, List<Annotation>> annotationsBySource = new HashMap();
    /**
     * Annotations that asked for a view while the factory had none. While listed,
     * usesAnnotationView returns false, so they are drawn into the page instead. Order matters:
     * releaseAnnotationView flushes the first match it finds.
     */
    private final List<Annotation> dirtyAnnotations = new ArrayList();
    private final B9.b_2 disposables = new B9.b_2();
    // Annotations that must not be removed while a runWithOverrideAnnotations() block is running.
    private List<? extends Annotation> overrideAnnotations = Collections.emptyList();

    public enum AnnotationSource {
        USER,
        INTERNAL
    }

    public interface Callback {
        void onComplete();
    }

    public PageAnnotationRenderer(PageView pageView, PdfConfiguration pdfConfiguration, AnnotationViewFactory annotationViewFactory) {
        this.pageVisible = false;
        this.pageView = pageView;
        this.ignoredTypes = ConfigurationUtils.getExcludedAnnotationTypes(pdfConfiguration);
        this.viewFactory = annotationViewFactory;
        this.supportedTypes.addAll(AnnotationTypeSets.ALWAYS_INCLUDED_TYPES);
        this.annotationOverlay = new AnnotationOverlay(pageView, this);
    }

    /**
     * When z is true the page is refreshed after the add, and the overlay flag gets its negation.
     */
    public void addInternalAnnotation(Annotation annotation, final boolean z, final Callback callback) {
        addAnnotationsToSource(AnnotationSource.INTERNAL, Collections.singletonList(annotation), !z, z, callback);
    }

    /**
     * Removal always asks for a page refresh, which is the only path on which the callback runs.
     */
    public void removeInternalAnnotation(Annotation annotation, final Callback callback) {
        removeAnnotationsFromSource(AnnotationSource.INTERNAL, Collections.singletonList(annotation), true, callback);
    }

    public void setUserAnnotations(List<Annotation> list, final boolean z) {
        AnnotationSource annotationSource = AnnotationSource.USER;
        List<Annotation> annotationsForSource = getAnnotationsForSource(annotationSource);
        List<Annotation> filterSupported = AnnotationTypeSets.filterSupported(list);
        // List equality also compares order, so the same annotations in another order still
        // trigger a full remove and re-add.
        if (annotationsForSource.equals(filterSupported)) {
            return;
        }
        if (!annotationsForSource.isEmpty()) {
            // Removed without a refresh; the refresh, if any, happens once below and only when z
            // is true.
            removeAnnotationsFromSource(annotationSource, annotationsForSource, false, null);
        }
        addAnnotationsToSource(annotationSource, filterSupported, !this.pageVisible, false, null);
        if (!z) {
            return;
        }
        refreshPage(this.pageVisible, false, true, null);
    }

    /**
     * Clears the collections and the dirty and visible flags, restores supportedTypes, detaches
     * the overlay from pageView and gives every tracked view back to viewFactory. pageState and
     * pageStateListener stay until the next bindPage.
     */
    @Override
    public void recycle() {
        this.pageVisible = false;
        this.disposables.d();
        this.queuedAnnotations.clear();
        this.attachedAnnotations.clear();
        this.dirty = false;
        this.dirtyAnnotations.clear();
        this.supportedTypes.clear();
        this.supportedTypes.addAll(AnnotationTypeSets.ALWAYS_INCLUDED_TYPES);
        this.annotationsBySource.clear();
        this.annotationOverlay.recycle();
        this.pageView.removeView(this.annotationOverlay);
        for (AnnotationView annotationView : this.annotationViews) {
            this.viewFactory.release(annotationView);
        }
        this.annotationViews.clear();
    }

    /**
     * Renders without adding temporary overlay views and without a page-updated notification; true
     * is passed through to PageRefreshTask.
     */
    private void updateRendering(List<? extends Annotation> list, Callback callback) {
        renderAnnotations(list, false, false, true, callback);
    }

    void resetDirty() {
        this.dirty = false;
    }

    /**
     * Attached annotations count as ignored, so syncAnnotationState keeps them in the page state
     * and canBeCached rejects them.
     */
    private boolean isIgnored(Annotation annotation) {
        return this.ignoredTypes.contains(annotation.getType()) || this.attachedAnnotations.contains(annotation);
    }

    public void bindPage(PageView.PageState pageState, PageStateListener pageStateListener) {
        this.pageStateListener = pageStateListener;
        this.pageState = pageState;
        // 4 is View.INVISIBLE; the overlay stays hidden until showPage sets it to VISIBLE.
        this.annotationOverlay.setVisibility(4);
        // A View can have only one parent, so the overlay is detached from any former one before
        // addView, which would otherwise throw.
        if (this.annotationOverlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.annotationOverlay.getParent()).removeView(this.annotationOverlay);
        }
        this.pageView.addView(this.annotationOverlay);
        // Loads the page's annotations now that a state exists; before this call getState throws.
        scheduleRefresh();
    }

    public void addAnnotation(Annotation annotation) {
        // Duplicates are skipped, so attaching the same annotation twice changes nothing.
        if (this.attachedAnnotations.contains(annotation)) {
            return;
        }
        this.attachedAnnotations.add(annotation);
        if (usesAnnotationView(annotation)) {
            this.annotationOverlay.addAnnotation(annotation);
            return;
        }
        // Annotations drawn into the page go into the page state and mark the render dirty.
        getState().addAnnotation(annotation);
        this.dirty = true;
    }

    public void removeAnnotation(Annotation annotation) {
        // Annotations named in a running runWithOverrideAnnotations block, and ones never
        // attached, are left alone.
        if (this.overrideAnnotations.contains(annotation) || !this.attachedAnnotations.contains(annotation)) {
            return;
        }
        this.attachedAnnotations.remove(annotation);
        if (usesAnnotationView(annotation)) {
            this.annotationOverlay.removeAnnotation(annotation);
            return;
        }
        getState().removeAnnotation(annotation);
        this.dirty = true;
    }

    public AnnotationView findAnnotationView(Annotation annotation) {
        // The overlay is searched first, then the tracked views by identity, not by equals.
        AnnotationView findView = this.annotationOverlay.findView(annotation);
        if (findView != null) {
            return findView;
        }
        for (AnnotationView annotationView : this.annotationViews) {
            if (annotation == annotationView.getAnnotation()) {
                return annotationView;
            }
        }
        return null;
    }

    public void showPage() {
        this.pageVisible = true;
        // 0 is View.VISIBLE; requestLayout lets the overlay lay out its views now that it is
        // shown.
        this.annotationOverlay.setVisibility(0);
        this.annotationOverlay.requestLayout();
    }

    public boolean canBeCached(Annotation annotation) {
        return !isIgnored(annotation) && AnnotationPropertySupport.isSupportedForCache(annotation);
    }

    /**
     * Annotations of other pages are ignored. Editor-created annotations go to the page editor,
     * view-based ones update their view and queue a delayed refresh, and all others just request a
     * new page render.
     */
    public void refreshAnnotation(Annotation annotation) {
        if (annotation.getPageIndex() != getState().getPageIndex()) {
            return;
        }
        if (this.pageView.getPageEditor().getCreatedAnnotations().contains(annotation) && PageEditor.isEditorAnnotation(annotation)) {
            this.pageView.getPageEditor().editAnnotation(annotation);
        } else if (usesAnnotationView(annotation)) {
            B9.c_2 disposable = this.refreshDisposable;
            // While the load started by scheduleRefresh is still live, a fresh full load is
            // scheduled instead of updating this one view.
            if (disposable != null && !disposable.isDisposed()) {
                scheduleRefresh();
                return;
            }
            if (!getState().containsAnnotation(annotation)) {
                getState().addAnnotation(annotation);
            }
            // When the overlay reports no change, nothing is queued and no refresh is scheduled.
            if (!this.annotationOverlay.updateAnnotationView(annotation, false)) {
                return;
            }
            // Calls arriving before the delay expires accumulate here, so several updates share
            // one rendering pass through refreshQueued.
            this.queuedAnnotations.add(annotation);
            // Any pending refresh is dropped and a new one is scheduled 100 ms from now.
            this.scheduledRefresh = (B9.c_2) DisposablesKt.dispose(this.scheduledRefresh);
            I9.m_2 delayedRefresh = new I9.m_2(io.reactivex.rxjava3.core.a_2.j(100L, TimeUnit.MILLISECONDS, W9.f_2.b).i(W9.f_2.b), A9.c_2.a(), 0);
            PageTaskRunnable pageTaskRunnable = new PageTaskRunnable(this, 1);
            B9.c_2 subscribe = delayedRefresh.g(pageTaskRunnable, F9.f_2.e);
            this.scheduledRefresh = subscribe;
            this.disposables.b(subscribe);
            return;
        } else {
            this.pageView.requestRender((PageLayerRenderer.RenderListener) null);
        }
    }

    public void clearAnnotationOverlay() {
        this.annotationOverlay.clearViews();
    }

    private void flushDirtyAnnotation(Annotation annotation) {
        // Dirty annotations always make usesAnnotationView false, so in practice this returns only
        // when the annotation is not in dirtyAnnotations.
        if (usesAnnotationView(annotation) || !this.dirtyAnnotations.contains(annotation)) {
            return;
        }
        this.dirtyAnnotations.remove(annotation);
        // Once off the dirty list the annotation may use a view again, so the overlay gets a view
        // and the page state is resynced.
        this.annotationOverlay.addViews(Collections.singletonList(annotation), false);
        if (!syncAnnotationState(annotation)) {
            return;
        }
        // The page is refreshed only when syncAnnotationState actually changed the state.
        refreshPage(true, false, true, null);
    }

    /**
     * Latest load subscription from scheduleRefresh; refreshAnnotation checks it to tell whether a
     * load is still pending.
     */
    private B9.c_2 refreshDisposable;

    /**
     * Delayed refresh from refreshAnnotation; each call replaces it, so only the newest is
     * pending.
     */
    private B9.c_2 scheduledRefresh;

    /**
     * Annotations waiting for refreshQueued; the list itself, not a copy, is passed to
     * updateRendering.
     */
    private final List<Annotation> queuedAnnotations = new ArrayList();

    private void scheduleRefresh() {
        B9.c_2 disposable = this.refreshDisposable;
        if (disposable != null) {
            // The previous load subscription is taken out of disposables before a new one replaces
            // it.
            this.disposables.c(disposable);
        }
        // Enabled types are recomputed before loading so the state matches the current supported
        // and dirty sets.
        updateAnnotationTypes();
        B9.c_2 subscription = loadAnnotationsAsync().b(F9.f_2.c, createStateConsumer()).k();
        this.refreshDisposable = subscription;
        this.disposables.b(subscription);
    }

    /**
     * Returns true only when page-state membership changed. Example: a view-based annotation not
     * yet in the state is added and true is returned; a second call finds it present and returns
     * false.
     */
    private boolean syncAnnotationState(Annotation annotation) {
        PageView.PageState state = getState();
        if (isIgnored(annotation) || usesAnnotationView(annotation)) {
            if (!state.containsAnnotation(annotation)) {
                state.addAnnotation(annotation);
                return true;
            }
            return false;
        } else if (state.containsAnnotation(annotation)) {
            state.removeAnnotation(annotation);
            return true;
        } else {
            return false;
        }
    }

    public AnnotationView createAnnotationView(Annotation annotation) {
        AnnotationView recycledView = this.annotationOverlay.getRecycledView(annotation);
        // A recycled view is reused only if it is up to date; a stale one is released and a new
        // one is built with platform rendering.
        if (recycledView == null || !recycledView.isUpToDate()) {
            if (recycledView != null) {
                releaseAnnotationView(recycledView);
            }
            recycledView = this.viewFactory.create(annotation, AnnotationOverlayRenderStrategy.Strategy.PLATFORM_RENDERING);
        }
        if (!this.annotationViews.contains(recycledView)) {
            this.annotationViews.add(recycledView);
        }
        // Moving the annotation to the front makes it the first candidate that
        // releaseAnnotationView checks for flushing.
        if (this.dirtyAnnotations.contains(annotation)) {
            this.dirtyAnnotations.remove(annotation);
            this.dirtyAnnotations.add(0, annotation);
        }
        return recycledView;
    }

    private D9.c_2 createRefreshConsumer() {
        return new PageResultConsumer(this, 1);
    }

    private io.reactivex.rxjava3.core.n_2 loadAnnotationsAsync() {
        // Fetches the page's annotations from the document's provider; failures go through
        // ErrorFallbackFunction.
        io.reactivex.rxjava3.core.n_2 annotationsAsync = getState().getDocument().getAnnotationProvider().getAnnotationsAsync(getState().getPageIndex());
        ErrorFallbackFunction errorFallback = new ErrorFallbackFunction(12);
        return new M9.G_2(annotationsAsync, errorFallback, 2).i(A9.c_2.a());
    }

    /**
     * Returns false for dirty annotations, zero-width or zero-height bounds and annotations over
     * form fields. Signatures and supported types use views; any other type uses one only if it
     * belongs to a source. Example: an annotation of an unsupported type added through
     * addInternalAnnotation returns true.
     */
    public boolean usesAnnotationView(Annotation annotation) {
        if (this.dirtyAnnotations.contains(annotation)) {
            return false;
        }
        RectF boundingBox = annotation.getBoundingBox();
        if (boundingBox.width() != 0.0f && boundingBox.height() != 0.0f && !AnnotationPropertySupport.isUnderlyingFormField(annotation)) {
            if (!annotation.isSignature() && !supportsAnnotationType(annotation.getType())) {
                for (List<Annotation> list : this.annotationsBySource.values()) {
                    if (list != null && list.contains(annotation)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Removes the temporary views renderAnnotations added, after the refresh has finished, then
     * reports completion.
     */
    private void notifyOverlayUpdated(List<Annotation> list, final Callback callback) {
        this.annotationOverlay.removeViews(list, true);
        if (callback != null) {
            callback.onComplete();
        }
    }

    private io.reactivex.rxjava3.core.a_2 loadCachedAnnotations() {
        // Reads this page's entries from the shared annotation cache, keyed by document uid and
        // page index, and handles the result on the main scheduler from FeatureFlags.
        return new I9.m_2(DocumentServices.INSTANCE.getAnnotationCache().loadAnnotations(getState().getDocument().getUid(), getState().getPageIndex()).i(FeatureFlags.getSchedulers().getMainScheduler()), A9.c_2.a(), 0);
    }

    /**
     * Every annotation goes through removeAnnotation, so overrides and unknown ones are skipped,
     * but updateRendering still receives the whole list.
     */
    public void removeAnnotations(List<? extends Annotation> list, final Callback callback) {
        for (Annotation annotation : list) {
            removeAnnotation(annotation);
        }
        updateRendering(list, callback);
    }

    void refreshQueued() {
        List<Annotation> list = this.queuedAnnotations;
        updateRendering(list, new PageTaskCallback(3, list));
    }

    public void setSupportedTypes(EnumSet<AnnotationType> enumSet) {
        // Only supported types are kept; an unchanged set skips the reload, otherwise a reload
        // applies the new usesAnnotationView decisions.
        EnumSet<AnnotationType> filterSupportedTypes = AnnotationTypeSets.filterSupportedTypes(enumSet);
        if (this.supportedTypes.equals(filterSupportedTypes)) {
            return;
        }
        this.supportedTypes.clear();
        this.supportedTypes.addAll(filterSupportedTypes);
        scheduleRefresh();
    }

    private PageView.PageState getState() {
        PageView.PageState pageState = this.pageState;
        if (pageState != null) {
            return pageState;
        }
        throw new IllegalStateException("State can only be accessed after the page has been bound using bindPage().");
    }

    void logRefreshError(Throwable th) {
        PdfLog.e(TAG, "Error refreshing page rendering", th);
    }

    /**
     * Only annotations currently shown as views become dirty, and from then on usesAnnotationView
     * returns false for them.
     */
    private void addDirtyAnnotation(Annotation annotation) {
        if (!usesAnnotationView(annotation)) {
            return;
        }
        if (!this.dirtyAnnotations.contains(annotation)) {
            this.dirtyAnnotations.add(annotation);
        }
        // For a supported type the page is marked visible and fully reloaded so the annotation is
        // drawn into the page.
        if (this.supportedTypes.contains(annotation.getType())) {
            this.pageVisible = true;
            scheduleRefresh();
            return;
        }
        // Otherwise its view is dropped and the page refreshes only if the state changed.
        this.annotationOverlay.removeViews(Collections.singletonList(annotation), false);
        if (!syncAnnotationState(annotation)) {
            return;
        }
        refreshPage(true, false, true, null);
    }

    private void addAnnotationsToSource(AnnotationSource annotationSource, List<? extends Annotation> list, final boolean z, final boolean z2, final Callback callback) {
        List<Annotation> annotationsForSource = getAnnotationsForSource(annotationSource);
        // Passing the source's own list would add nothing new, so it returns at once.
        if (annotationsForSource == list) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (Annotation annotation : list) {
            if (!annotationsForSource.contains(annotation)) {
                // Checked before the annotation joins the source, because joining a source can
                // itself make usesAnnotationView true.
                if (!usesAnnotationView(annotation)) {
                    arrayList.add(annotation);
                }
                annotationsForSource.add(annotation);
            }
        }
        // The callback runs only if something reached the page state and z2 is true; otherwise it
        // is never called.
        if (arrayList.isEmpty()) {
            return;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            getState().addAnnotation((Annotation) it.next());
        }
        this.annotationOverlay.addViews(arrayList, z);
        if (!z2) {
            return;
        }
        refreshPage(this.pageVisible, false, true, callback);
    }

    public void releaseAnnotationView(AnnotationView annotationView) {
        Annotation annotation;
        // After releasing, the first dirty annotation the factory now has a view for is flushed;
        // at most one per call.
        this.viewFactory.release(annotationView);
        this.annotationViews.remove(annotationView);
        if (this.dirtyAnnotations.isEmpty()) {
            return;
        }
        Iterator<Annotation> it = this.dirtyAnnotations.iterator();
        while (true) {
            if (!it.hasNext()) {
                annotation = null;
                break;
            }
            annotation = it.next();
            if (this.viewFactory.hasView(annotation)) {
                break;
            }
        }
        if (annotation == null) {
            return;
        }
        flushDirtyAnnotation(annotation);
    }

    /**
     * A type is enabled when configuration ignores it, or when it is supported and no dirty
     * annotation has it. Example: with INK supported and one dirty ink annotation, INK is disabled
     * so that annotation is drawn into the page.
     */
    private void updateAnnotationTypes() {
        EnumSet noneOf = EnumSet.noneOf(AnnotationType.class);
        Iterator<Annotation> it = this.dirtyAnnotations.iterator();
        while (it.hasNext()) {
            noneOf.add(it.next().getType());
        }
        PageView.PageState state = getState();
        Iterator it2 = EnumSet.allOf(AnnotationType.class).iterator();
        while (it2.hasNext()) {
            AnnotationType annotationType = (AnnotationType) it2.next();
            if (this.ignoredTypes.contains(annotationType) || (supportsAnnotationType(annotationType) && !noneOf.contains(annotationType))) {
                state.enableType(annotationType);
            } else {
                state.disableType(annotationType);
            }
        }
    }

    public boolean supportsAnnotationType(AnnotationType annotationType) {
        return this.supportedTypes.contains(annotationType);
    }

    void bringViewsToFront(List<Annotation> list) {
        AnnotationView findView;
        for (Annotation annotation : list) {
            // Fixed views keep their stacking order; only the other overlay views are raised.
            if (usesAnnotationView(annotation) && (findView = this.annotationOverlay.findView(annotation)) != null && !(findView instanceof FixedAnnotationView)) {
                findView.getView().bringToFront();
            }
        }
    }

    private void removeAnnotationsFromSource(AnnotationSource annotationSource, List<? extends Annotation> list, final boolean z, final Callback callback) {
        List<Annotation> annotationsForSource = getAnnotationsForSource(annotationSource);
        ArrayList arrayList = new ArrayList();
        // When the source list itself is passed it is copied before clearing, so iterating never
        // runs over the list being emptied.
        if (annotationsForSource == list) {
            ArrayList arrayList2 = new ArrayList(annotationsForSource);
            annotationsForSource.clear();
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                Annotation annotation = (Annotation) it.next();
                if (!usesAnnotationView(annotation)) {
                    arrayList.add(annotation);
                }
            }
        } else {
            for (Annotation annotation2 : list) {
                if (annotationsForSource.contains(annotation2)) {
                    annotationsForSource.remove(annotation2);
                    if (!usesAnnotationView(annotation2)) {
                        arrayList.add(annotation2);
                    }
                }
            }
        }
        // As in addAnnotationsToSource, the callback runs only when something left the page state
        // and z is true.
        if (arrayList.isEmpty()) {
            return;
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            getState().removeAnnotation((Annotation) it2.next());
        }
        this.annotationOverlay.removeViews(arrayList, false);
        if (!z) {
            return;
        }
        refreshPage(true, false, true, callback);
    }

    private D9.c_2 createStateConsumer() {
        return new PageResultConsumer(this, 2);
    }

    /**
     * Missing lists are created and stored, so callers change the map's list directly.
     */
    private List<Annotation> getAnnotationsForSource(AnnotationSource annotationSource) {
        List<Annotation> list = this.annotationsBySource.get(annotationSource);
        if (list == null) {
            list = new ArrayList<>();
            this.annotationsBySource.put(annotationSource, list);
        }
        return list;
    }

    /**
     * Every annotation goes through addAnnotation, so duplicates are skipped, but updateRendering
     * still receives the whole list.
     */
    public void addAnnotations(List<? extends Annotation> list, final Callback callback) {
        for (Annotation annotation : list) {
            addAnnotation(annotation);
        }
        updateRendering(list, callback);
    }

    /**
     * While the runnable runs, removeAnnotation ignores the listed annotations; afterwards the
     * override list is empty again.
     */
    public void runWithOverrideAnnotations(List<? extends Annotation> list, Runnable runnable) {
        this.overrideAnnotations = list;
        runnable.run();
        this.overrideAnnotations = Collections.emptyList();
    }

    /**
     * With z true, drawn annotations get temporary overlay views until the refresh completes, and
     * attached ones may trigger a page-updated notification.
     */
    public void refreshAnnotations(List<? extends Annotation> list, boolean z, final Callback callback) {
        renderAnnotations(list, z, true, false, callback);
    }

    /**
     * z adds temporary overlay views, z2 allows the page-updated notification and z3 goes on to
     * refreshPage. Example: one drawn, cacheable annotation sets z5, so refreshPage re-renders the
     * page.
     */
    private void renderAnnotations(List<? extends Annotation> list, boolean z, boolean z2, boolean z3, final Callback callback) {
        boolean z4;
        ArrayList arrayList = new ArrayList(z ? list.size() : 0);
        boolean z5 = false;
        boolean z6 = false;
        for (Annotation annotation : list) {
            // Only attached annotations of rendered types cause the page-updated notification.
            if (z2 && !PageRenderer.NON_RENDERED_TYPES.contains(annotation.getType()) && annotation.isAttached()) {
                z6 = true;
            }
            boolean usesAnnotationView = usesAnnotationView(annotation);
            // The page is re-rendered only for a drawn annotation, and only if the render is dirty
            // or the annotation can be cached.
            if (!usesAnnotationView && (this.dirty || canBeCached(annotation))) {
                z5 = true;
            }
            if (z && !usesAnnotationView && AnnotationTypeSets.isSupported(annotation)) {
                arrayList.add(annotation);
            }
        }
        if (!arrayList.isEmpty()) {
            this.annotationOverlay.addViews(arrayList, true);
        }
        Callback refreshCallback = callback;
        // When temporary views were added, the callback is wrapped so they are removed before the
        // caller's callback runs.
        if (!arrayList.isEmpty()) {
            refreshCallback = () -> notifyOverlayUpdated(arrayList, callback);
        }
        boolean z7 = z6;
        z4 = z5;
        refreshPage(z4, z7, z3, refreshCallback);
    }

    private void refreshPage(boolean z, final boolean z2, boolean z3, final Callback callback) {
        // Each chain waits for the overlay's pending update before doing anything else.
        io.reactivex.rxjava3.core.a_2 completable = this.annotationOverlay.getUpdateCompletable().i(A9.c_2.a());
        // A page re-render or a page-updated notification first reloads the cached annotations,
        // then notifies.
        if (z || z2) {
            D9.a_2 pageChangedAction = () -> notifyPageChanged(z2);
            completable = completable.i(A9.c_2.a()).c(loadCachedAnnotations()).c(new I9.f_2(3, pageChangedAction));
        }
        // Only a re-render adds PageRefreshTask and the follow-up step; with both flags false just
        // the overlay wait and the callback remain.
        if (z) {
            final I9.b_2 refreshed = completable.c(new I9.f_2(0, new PageRefreshTask(this, z3, 1)));
            completable = new I9.b_2(1, refreshed, new PageTaskRunnable(this, 0));
        }
        final B9.b_2 compositeDisposable = this.disposables;
        final B9.c_2 disposable = completable.g(new PageTaskWithArgRunnable(this, callback, 0), new PageResultConsumer(this, 0));
        compositeDisposable.b(disposable);
    }

    /**
     * pageStateListener is set in bindPage, so this must not run before the page is bound.
     */
    private void notifyPageChanged(boolean z) {
        if (z) {
            this.pageStateListener.onPageUpdated(getState().getPageIndex());
        }
    }

    public void refreshPageRender(boolean z, final io.reactivex.rxjava3.core.b_2 emitter) {
        try {
            // An attached page is rendered now; a detached one waits for its next render only when
            // z is true, otherwise the emitter's a() is called at once.
            if (this.pageView.isPageAttached()) {
                this.pageView.requestRender(new PageCompletableListener(emitter, 0));
            } else if (z) {
                this.pageView.runAfterRender(true, new PageCompletableListener(emitter, 1));
            } else {
                ((I9.e_2) emitter).a();
            }
        } catch (IllegalStateException unused) {
            PdfLog.w(TAG, "Attempted to refresh page render after rebinding...");
            ((I9.e_2) emitter).a();
        }
    }

    void notifyDone(Callback callback) {
        // Pending overlay work is flushed before the caller is told the refresh is done.
        this.annotationOverlay.flushPending();
        if (callback != null) {
            callback.onComplete();
        }
    }

    public void replaceAnnotations(List<Annotation> list, List<Annotation> list2) {
        // The new annotations go to the refresh consumer, then are rendered with the page-updated
        // check on.
        this.disposables.b(io.reactivex.rxjava3.core.u_2.h(list2).e(createRefreshConsumer()).k());
        renderAnnotations(list2, false, true, true, null);
    }

    public AnnotationOverlay getAnnotationOverlay() {
        return this.annotationOverlay;
    }

    public void removeAnnotationViews(List<AnnotationView> list, boolean z) {
        boolean z2;
        boolean z3 = false;
        for (AnnotationView annotationView : list) {
            // Each view is detached from its parent before it is either kept for reuse or
            // released.
            ViewGroup parent = (ViewGroup) annotationView.getView().getParent();
            if (parent != null) {
                parent.removeView(annotationView.getView());
            }
            this.annotationViews.remove(annotationView);
            boolean z4 = true;
            Annotation annotation = annotationView.getAnnotation();
            // A view is kept for reuse only if its annotation is non-null, attached, cacheable and
            // view-based, and z is false.
            if (annotation == null || !annotation.isAttached() || !canBeCached(annotation) || !usesAnnotationView(annotation) || z) {
                z2 = false;
            } else {
                z2 = this.annotationOverlay.recycleView(annotationView);
                // When the factory cannot reuse this view, its own view for the annotation is
                // shown, and once the overlay has updated the old view is handed to
                // PageTaskWithArgRunnable.
                if (!this.viewFactory.isReusable(annotationView)) {
                    AnnotationView view = this.viewFactory.getView(annotation);
                    this.annotationOverlay.addView(view.getView());
                    this.disposables.b(this.annotationOverlay.getUpdateCompletable().g(new PageTaskWithArgRunnable(this, annotationView, 1), F9.f_2.e));
                }
            }
            if (!z2) {
                releaseAnnotationView(annotationView);
            }
            // z3 becomes true as soon as any view was kept for reuse.
            if (!z2 && !z3) {
                z4 = false;
            }
            z3 = z4;
        }
        // A reload goes to the refresh consumer only when at least one view was kept.
        if (!z3) {
            return;
        }
        B9.b_2 compositeDisposable = this.disposables;
        compositeDisposable.b(loadAnnotationsAsync().b(F9.f_2.c, createRefreshConsumer()).k());
    }

    void recycleAnnotationView(AnnotationView annotationView) {
        releaseAnnotationView(annotationView);
    }

    /**
     * Returns the factory's view when it has one; otherwise the annotation becomes dirty, is drawn
     * into the page and null is returned.
     */
    public AnnotationView attachAnnotationView(Annotation annotation) {
        if (this.viewFactory.hasView(annotation)) {
            return this.viewFactory.getView(annotation);
        }
        addDirtyAnnotation(annotation);
        return null;
    }

    void updateAnnotationViews(List<Annotation> list) {
        // Every annotation is resynced first so the page state matches usesAnnotationView before
        // the overlay is compared.
        for (Annotation annotation : list) {
            syncAnnotationState(annotation);
        }
        List<Annotation> overlayAnnotations = this.annotationOverlay.getAnnotations();
        ArrayList<Annotation> viewAnnotations = new ArrayList<>();
        boolean hasNewViews = false;
        for (Annotation annotation : list) {
            if (usesAnnotationView(annotation)) {
                viewAnnotations.add(annotation);
                hasNewViews |= !overlayAnnotations.contains(annotation);
            }
        }
        // The overlay already shows exactly these annotations, so nothing has to be re-rendered.
        if (!hasNewViews && viewAnnotations.size() == overlayAnnotations.size()) {
            this.pageView.onAnnotationsRendered();
            return;
        }
        this.annotationOverlay.updateViews(viewAnnotations, !this.pageVisible);
        // PageViewCallback receives the page view and is passed as the completion callback.
        refreshPage(this.pageVisible, false, true, new PageViewCallback(this.pageView));
    }
}
