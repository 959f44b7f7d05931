/*
 * A page view that draws one PDF page as stacked layers and routes taps and long presses to a
 * single interaction listener. onDraw paints the low-resolution layer first and stops if it
 * reports false; otherwise tiles, annotation renderers and custom drawables follow in that order.
 * setPageModel gives the same page state to every layer and subscribes to the render-request
 * stream, whose requests restart the low-res render and refresh tiles while a page is set and the
 * view is attached. Gesture receivers are grouped with the annotation layer's handler first, and
 * two flags shared with the annotation callbacks decide whether the page-level tap and long-press
 * handlers act. recycle clears the page state and listeners and disposes the render subscription,
 * so setPageModel must run again before reuse.
 */
package com.pspdfkit.internal.views.page;

import io.reactivex.rxjava3.disposables.Disposable;
import functions.Callbacks;
import mainthread.UiSchedulers;
import operators.TimedOperator;
import schedulers.SchedulerPool;
import uicompat.UiThreadContextScheduler;
import viewcompat.ViewHelper;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.actions.ActionResolver;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.internal.utilities.recycler.Recyclable;
import com.pspdfkit.internal.utilities.threading.DisposablesKt;
import com.pspdfkit.internal.utilities.threading.RenderRequestSubject;
import com.pspdfkit.internal.views.page.PageView.PageState;
import com.pspdfkit.internal.views.page.helpers.AnnotationHitTester;
import com.pspdfkit.internal.views.page.subview.AnnotationsSubview;
import com.pspdfkit.internal.views.page.subview.LowResSubview;
import com.pspdfkit.internal.views.page.subview.DrawableSubview;
import com.pspdfkit.internal.views.page.subview.TileSubview;
import com.pspdfkit.internal.views.utils.gestures.GestureListenerAdapter;
import com.pspdfkit.internal.views.utils.gestures.GestureListenerAdapter.GestureReceiverGroup;
import com.pspdfkit.internal.views.utils.gestures.GestureReceiver;
import com.pspdfkit.ui.drawable.PdfDrawableProvider;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.f_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class PageView2 extends View implements AnnotationProvider.OnAnnotationUpdatedListener, Recyclable {
    /**
     * Every render request carries this same value, so requests differ only in their timing.
     */
    private static final Integer RENDER_REQUEST = 1;
    AnnotationsSubview annotationSubview;
    /**
     * Low-resolution layer: its draw result gates the rest of onDraw, and it is restarted on size
     * updates and on render requests.
     */
    private final LowResSubview contentSubview;
    private final TileSubview displaySubview;
    private final DrawableSubview drawableSubview;
    private final GestureReceiverGroup gestureReceiver;
    /**
     * Guarded by synchronizing on the list itself; interactionListener is its first entry after
     * construction and again after recycle.
     */
    private final List<PageRenderListener> listeners;
    /**
     * Null until setPageModel and again after recycle; renderIfAttached and getPdfRectAtPoint
     * check it before use.
     */
    private PageState pageModel;
    private final PageView parentView;
    // Set once an annotation handled a tap, so the page-level tap handler skips that tap.
    private boolean tapSuppressed = false;
    /**
     * Set by the annotation long-press callback when its listener returns false; the next
     * page-level long press then clears it and does nothing.
     */
    private boolean longPressSuppressed = false;
    private final RenderRequestSubject<Integer> renderRequests = new RenderRequestSubject<>();
    /**
     * Holds the subscription from subscribeToRenderRequests so recycle can end it.
     */
    private Disposable renderDisposable = null;
    private final String logTag = "PSPDF.PageView";
    /**
     * Receives every tap and long press, from annotations and from the bare page, and is also
     * registered as a render listener.
     */
    private final PageInteractionListener interactionListener;

    /**
     * The annotation argument is null when the gesture was handled at page level; performClick
     * passes null for the event, point and annotation.
     */
    public interface PageInteractionListener extends PageRenderListener {
        boolean onLongPressAt(PageView2 view, MotionEvent motionEvent, PointF pointF, Annotation annotation);

        boolean onTapAt(PageView2 view, MotionEvent motionEvent, PointF pointF, Annotation annotation);
    }

    public interface PageRenderListener {
        void onRender(PageView2 view, RenderQuality quality);
    }

    public enum RenderQuality {
        LowRes,
        Detail
    }

    /**
     * Base for the layers: holds the page state between setPageModel and recycle.
     */
    public static abstract class PageSubviewBase implements Recyclable {
        protected PageState pageModel;
        protected final PageView2 pageView;

        public PageSubviewBase(PageView2 pageView) {
            this.pageView = pageView;
        }

        public void setPageModel(PageState pageModel) {
            this.pageModel = pageModel;
        }

        @Override // com.pspdfkit.internal.utilities.recycler.Recyclable
        public void recycle() {
            this.pageModel = null;
        }
    }

    public PageView2(PageView pageView, PageInteractionListener interactionListener, PdfConfiguration configuration, ActionResolver actionResolver, AnnotationHitTester hitHelper) {
        super(pageView.getContext());
        ArrayList arrayList = new ArrayList();
        this.listeners = arrayList;
        this.parentView = pageView;
        this.interactionListener = interactionListener;
        addListener(interactionListener);
        this.contentSubview = new LowResSubview(pageView, configuration);
        this.displaySubview = new TileSubview(pageView, getContext().getResources().getDisplayMetrics());
        // The annotation layer must exist before the gesture list below, which takes its gesture
        // handler.
        this.annotationSubview = new AnnotationsSubview(pageView, actionResolver, new PageAnnotationTapListener(), new PageAnnotationLongPressListener(), configuration, hitHelper);
        this.drawableSubview = new DrawableSubview(this);
        // Receiver order: annotation handler, then page tap, then page long press.
        List<GestureReceiver> gestureReceivers = Arrays.asList(GestureListenerAdapter.forListener(this.annotationSubview.getGestureHandler()), new PageTapGestureListener(), new PageLongPressGestureListener());
        this.gestureReceiver = new GestureReceiverGroup(gestureReceivers);
        setFocusable(true);
        if (Build.VERSION.SDK_INT >= 26) {
            ViewHelper.applyDefaults(this);
        }
    }

    public GestureReceiver getGestureReceiver() {
        return this.gestureReceiver;
    }

    public Rect getLocalVisibleRect() {
        return this.parentView.getLocalVisibleRect();
    }

    public PageView getParentView() {
        return this.parentView;
    }

    public Matrix getPdfToPageViewTransformation() {
        // Uses the parent's return value for a null argument; setTransformation instead passes a
        // caller's matrix and ignores the result.
        return this.parentView.computeTransformation(null);
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener
    public void onAnnotationCreated(Annotation annotation) {
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener
    public void onAnnotationRemoved(Annotation annotation) {
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener
    public void onAnnotationUpdated(Annotation annotation) {
        // Only updates are forwarded; creation, removal and z-order changes are ignored by this
        // view.
        this.annotationSubview.onAnnotationUpdated(annotation);
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener
    public void onAnnotationZOrderChanged(int pageIndex, List<Annotation> oldOrder, List<Annotation> newOrder) {
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When the low-res layer reports false, no tiles, annotations or drawables are drawn in
        // this frame.
        if (!this.contentSubview.draw(canvas)) {
            return;
        }
        this.displaySubview.draw(canvas);
        this.annotationSubview.drawRenderers(canvas);
        this.drawableSubview.draw(canvas);
    }

    @Override // android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs on every layout pass, whether or not the bounds changed; onSizeUpdated filters out
        // zero sizes and busy renders.
        onSizeUpdated(getWidth(), getHeight());
    }

    @Override // android.view.View
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        onSizeUpdated(width, height);
    }

    @Override // android.view.View
    public boolean performClick() {
        super.performClick();
        // A click with no touch is reported as a tap with null event, point and annotation.
        return this.interactionListener.onTapAt(this, null, null, null);
    }

    @Override // com.pspdfkit.internal.utilities.recycler.Recyclable
    public void recycle() {
        this.pageModel = null;
        synchronized (this.listeners) {
            // External listeners added through addListener are dropped; only interactionListener
            // is restored.
            this.listeners.clear();
            this.listeners.add(this.interactionListener);
        }
        this.contentSubview.recycle();
        this.displaySubview.recycle();
        this.annotationSubview.recycle();
        this.drawableSubview.recycle();
        // Stores whatever DisposablesKt.dispose returns, so a later setPageModel starts a fresh
        // subscription.
        this.renderDisposable = DisposablesKt.dispose(this.renderDisposable);
    }

    public void setDrawableProviders(List<PdfDrawableProvider> providers) {
        this.drawableSubview.setProviders(providers);
    }

    @Override // android.view.View
    public boolean verifyDrawable(Drawable who) {
        // Lets drawables held by the drawable layer invalidate this view.
        return this.drawableSubview.ownsDrawable(who) || super.verifyDrawable(who);
    }

    private void onSizeUpdated(int screenWidth, int screenHeight) {
        // A zero width or height, as before the first real layout, or a low-res render already
        // running, skips the render.
        if (screenWidth > 0 && screenHeight > 0 && this.contentSubview.isIdle()) {
            this.contentSubview.startLowResRender();
        }
    }

    private void subscribeToRenderRequests() {
        f_2<Integer> requests = this.renderRequests.toFlowable();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = SchedulerPool.defaultScheduler;
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Requests pass through a timed operator in milliseconds on the default pool scheduler;
        // the main-thread scheduler and the three handlers renderIfAttached, logRenderException
        // and an empty action are then applied, and the resulting Disposable is kept.
        this.renderDisposable = new TimedOperator<>(requests, timeUnit, scheduler).c(UiSchedulers.mainThread()).e(this::renderIfAttached, this::logRenderException, Callbacks.emptyAction);
    }

    public void addListener(PageRenderListener listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    public void refreshBackground() {
        this.contentSubview.requestRedraw();
    }

    public void removeListener(PageRenderListener listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }

    private void renderIfAttached(Integer reason) throws Throwable {
        // The page may have been recycled or the view detached between a request and its delivery,
        // so both are checked here.
        if (this.pageModel != null && isAttachedToWindow()) {
            this.contentSubview.startLowResRender();
            this.displaySubview.onVisibleRectChanged();
        }
    }

    public void requestRender(RenderQuality quality) {
        // Only notifies listeners with the quality; no layer render is started here.
        notifyListeners(quality);
    }

    public void requestRenderIfVisible(boolean forceRenderIfNotOnScreen) {
        // getLocalVisibleRect returns false when no part of the view is on screen; the flag sends
        // the request anyway.
        if (forceRenderIfNotOnScreen || getLocalVisibleRect(new Rect())) {
            this.renderRequests.onNext(RENDER_REQUEST);
        }
    }

    public void setActive(boolean isActive) {
        // The tile layer is updated first, then the annotation matrix is refreshed and custom
        // drawables are reset.
        this.displaySubview.update(isActive);
        this.annotationSubview.updateMatrix();
        this.drawableSubview.reset();
    }

    public void setPageModel(PageState pageModel) {
        this.pageModel = pageModel;
        this.contentSubview.setPageModel(pageModel);
        this.displaySubview.setPageModel(pageModel);
        this.annotationSubview.setPageModel(pageModel);
        this.drawableSubview.setPageModel(pageModel);
        // Schedules a DeleteContinuation built from the grandparent view, the document and the
        // page index, with this view as context.
        UiThreadContextScheduler.execute(this, new DeleteContinuation(getParentView().getParentView(), pageModel.getDocument(), pageModel.getPageIndex()));
        // Subscribing here means render requests before the first page model are not consumed.
        subscribeToRenderRequests();
        // Forces a layout pass so onLayout can start a low-res render for the new page.
        requestLayout();
    }

    public void setTransformation(Matrix matrix) {
        this.parentView.computeTransformation(matrix);
    }

    /**
     * Returns an empty RectF when no page is set, and null when the document finds no rect near
     * the point.
     */
    public RectF getPdfRectAtPoint(int displayX, int displayY) {
        PageState pageState = this.pageModel;
        if (pageState == null) {
            return new RectF();
        }
        Matrix pageViewTransformation = getPdfToPageViewTransformation();
        PointF displayPoint = new PointF(displayX, displayY);
        // The view point is turned into page coordinates before the document is searched.
        MatrixPointUtils.unmapPoint(displayPoint, pageViewTransformation);
        // Four dp in pixels: at a density of 2 this is 8, used as the search tolerance and later
        // as outward padding.
        int threshold = ViewUtils.dpToPx(getContext(), 4);
        RectF pdfRect = this.pageModel.getDocument().getRectAtPoint(this.pageModel.getPageIndex(), displayPoint, threshold);
        if (pdfRect != null) {
            MatrixPointUtils.mapRect(pdfRect, pageViewTransformation);
            // Negative inset grows the rect by threshold on each side, so with 8 px a
            // 100-pixel-wide rect becomes 116 pixels wide.
            pdfRect.inset(-threshold, -threshold);
        }
        return pdfRect;
    }

    public boolean isPageVisible() {
        return this.parentView.isVisible();
    }

    private void logRenderException(Throwable throwable) throws Throwable {
        PdfLog.e(this.logTag, throwable, "Exception in rendering queue!");
    }

    private void notifyListeners(RenderQuality quality) {
        synchronized (this.listeners) {
            // Iterates a copy so a listener may add or remove listeners during onRender without
            // breaking the loop.
            Iterator it = new ArrayList(this.listeners).iterator();
            while (it.hasNext()) {
                PageRenderListener l = (PageRenderListener) it.next();
                l.onRender(this, quality);
            }
        }
    }

    public class PageTapGestureListener extends GestureListenerAdapter {
        private PageTapGestureListener() {
        }

        @Override // com.pspdfkit.internal.views.utils.gestures.GestureListenerAdapter
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            PageView2 pageView = PageView2.this;
            // An annotation already took this tap: the flag is cleared and the page-level handler
            // does not report it.
            if (pageView.tapSuppressed) {
                PageView2 pageView2 = PageView2.this;
                pageView2.tapSuppressed = false;
                return false;
            } else if (!ViewUtils.isTouchInsideView(pageView, motionEvent)) {
                return false;
            } else {
                PointF docPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                // The listener receives the tap in page coordinates, with no annotation.
                MatrixPointUtils.unmapPoint(docPoint, PageView2.this.getPdfToPageViewTransformation());
                PageView2 pageView3 = PageView2.this;
                return pageView3.interactionListener.onTapAt(pageView3, motionEvent, docPoint, null);
            }
        }

        @Override // com.pspdfkit.internal.views.utils.gestures.GestureListenerAdapter
        public boolean onDown(MotionEvent event) {
            // Claims every down event for this receiver.
            return true;
        }
    }

    public class PageLongPressGestureListener extends GestureListenerAdapter {
        private PageLongPressGestureListener() {
        }

        @Override // com.pspdfkit.internal.views.utils.gestures.GestureListenerAdapter
        public boolean onLongPress(MotionEvent motionEvent) {
            PageView2 pageView = PageView2.this;
            // Mirrors the tap path: a set flag is cleared and this long press is not reported.
            if (pageView.longPressSuppressed) {
                PageView2 pageView2 = PageView2.this;
                pageView2.longPressSuppressed = false;
                return false;
            } else if (!ViewUtils.isTouchInsideView(pageView, motionEvent)) {
                return false;
            } else {
                PointF docPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                MatrixPointUtils.unmapPoint(docPoint, PageView2.this.getPdfToPageViewTransformation());
                PageView2 pageView3 = PageView2.this;
                return pageView3.interactionListener.onLongPressAt(pageView3, motionEvent, docPoint, null);
            }
        }

        @Override // com.pspdfkit.internal.views.utils.gestures.GestureListenerAdapter
        public boolean onDoubleTap(MotionEvent e) {
            // Double taps are consumed here without any action.
            return true;
        }
    }

    public class PageAnnotationTapListener implements AnnotationsSubview.AnnotationClickListener {
        private PageAnnotationTapListener() {
        }

        @Override // com.pspdfkit.internal.views.page.subview.AnnotationsSubview.AnnotationClickListener
        public boolean onAnnotationClick(AnnotationsSubview view, Annotation annotation, MotionEvent event, PointF screenPoint, PointF docPoint) {
            PageView2 pageView = PageView2.this;
            // Set before calling the listener, so the page-level tap that follows is skipped
            // whatever the listener returns.
            pageView.tapSuppressed = true;
            return pageView.interactionListener.onTapAt(pageView, event, screenPoint, annotation);
        }
    }

    public class PageAnnotationLongPressListener implements AnnotationsSubview.AnnotationLongPressListener {
        private PageAnnotationLongPressListener() {
        }

        @Override // com.pspdfkit.internal.views.page.subview.AnnotationsSubview.AnnotationLongPressListener
        public boolean onAnnotationLongPress(AnnotationsSubview view, Annotation annotation, MotionEvent event, PointF screenPoint, PointF docPoint) {
            PageView2 pageView = PageView2.this;
            boolean event2 = pageView.interactionListener.onLongPressAt(pageView, event, screenPoint, annotation);
            // The flag is set only when the listener did not handle the long press, which then
            // stops the page-level handler from reporting it.
            PageView2.this.longPressSuppressed = !event2;
            return event2;
        }
    }
}
