/*
 * Shows and reacts to the annotations of one PDF page. When it is bound to a page, or when an
 * annotation on that page changes, it loads that page's annotations asynchronously, keeps the list
 * for hit testing and turns the visible link annotations into renderers. The renderers list is
 * shared by the load callback, drawing and touch handling, so every access holds that list's
 * monitor. One matrix field is passed to the page view's setTransformation before each use, then
 * handed to the renderers and the hit tester. The nested GestureHandler tracks the renderer
 * pressed between down and up or cancel, and reports taps and long presses on included annotations
 * to the listeners given at construction.
 */
package com.pspdfkit.internal.views.page.subview;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.ActionFunctions;
import com.pspdfkit.annotations.actions.ActionResolver;
import com.pspdfkit.annotations.actions.UriAction;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.annotations.AnnotationRendererBase;
import com.pspdfkit.internal.annotations.drawing.LinkAnnotationRenderer;
import com.pspdfkit.internal.utilities.AnnotationPropertySupport;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.internal.utilities.threading.DisposablesKt;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.internal.views.page.helpers.AnnotationHitTester;
import com.pspdfkit.internal.views.utils.gestures.GestureListener;
import com.pspdfkit.internal.views.utils.gestures.SimpleGestureListener;
import com.pspdfkit.media.MediaUri;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AnnotationsSubview extends PageView.PageSubviewBase implements AnnotationProvider.OnAnnotationUpdatedListener {
    /**
     * Annotation list for the bound page. It is set to null at the start of each load, so
     * findAnnotation reports no hit until the new list has been stored.
     */
    private List<Annotation> annotations;
    private final AnnotationClickListener clickListener;
    /**
     * Subscription of the latest load; recycle disposes it.
     */
    private Disposable loadDisposable;
    private final AnnotationLongPressListener longPressListener;
    private final boolean videoPlaybackEnabled;
    private final ActionResolver actionResolver;
    /**
     * Renderers drawn on the page and used as touch targets. Every read and write synchronizes on
     * this list, because the load callback replaces its contents while drawing and gestures read
     * it.
     */
    final List<AnnotationRendererBase> renderers = new ArrayList();
    private final GestureListener gestureHandler = new GestureHandler();
    /**
     * Reused matrix that is passed to the page view's setTransformation before each use, so its
     * contents are only relied on right after that call.
     */
    private final Matrix matrix = new Matrix();
    private final AnnotationHitTester hitTester;
    /**
     * Copy of the configured excluded types, taken at construction; later changes to the
     * configuration are not seen.
     */
    private final ArrayList<AnnotationType> excludedTypes;

    /**
     * The first point is the touch unmapped through the current matrix, and the second is the raw
     * view coordinates. The boolean result tells whether the tap was consumed.
     */
    public interface AnnotationClickListener {
        boolean onAnnotationClick(AnnotationsSubview annotationsSubview, Annotation annotation, MotionEvent motionEvent, PointF pointF, PointF pointF2);
    }

    /**
     * Takes the same arguments in the same order as the click listener, and its result becomes the
     * result of the long press.
     */
    public interface AnnotationLongPressListener {
        boolean onAnnotationLongPress(AnnotationsSubview annotationsSubview, Annotation annotation, MotionEvent motionEvent, PointF pointF, PointF pointF2);
    }

    /**
     * Creation, removal and z-order changes are ignored; only onAnnotationUpdated triggers a
     * reload.
     */
    @Override
    public void onAnnotationCreated(Annotation annotation) {
    }

    @Override
    public void onAnnotationRemoved(Annotation annotation) {
    }

    @Override
    public void onAnnotationZOrderChanged(int i, List<Annotation> list, List<Annotation> list2) {
    }

    public AnnotationsSubview(PageView pageView, ActionResolver actionResolver, AnnotationClickListener annotationClickListener, AnnotationLongPressListener annotationLongPressListener, PdfConfiguration pdfConfiguration, AnnotationHitTester annotationHitTester) {
        super(pageView);
        this.actionResolver = actionResolver;
        this.clickListener = annotationClickListener;
        this.longPressListener = annotationLongPressListener;
        this.videoPlaybackEnabled = pdfConfiguration.isVideoPlaybackEnabled();
        this.excludedTypes = new ArrayList<>(pdfConfiguration.getExcludedAnnotationTypes());
        this.hitTester = annotationHitTester;
    }

    @Override
    public void onAnnotationUpdated(Annotation annotation) {
        PageLayout.PageState pageState = this.pageModel;
        if (pageState == null || pageState.getPageIndex() != annotation.getPageIndex()) {
            return;
        }
        loadAnnotations();
    }

    @Override
    public void recycle() {
        super.recycle();
        this.loadDisposable = DisposablesKt.dispose(this.loadDisposable);
        synchronized (this.renderers) {
            this.renderers.clear();
        }
    }

    @Override
    public void setPageModel(PageLayout.PageState pageState) {
        super.setPageModel(pageState);
        loadAnnotations();
    }

    /**
     * Precondition: a page model must be bound; otherwise this throws IllegalStateException.
     */
    private void loadAnnotations() {
        PageLayout.PageState pageState = this.pageModel;
        if (pageState == null) {
            throw new IllegalStateException("Trying to load the annotations in AnnotationsSubview while the State is not initialized, meaning that the view was never bound to the page, or already recycled.");
        }
        this.annotations = null;
        // The chain feeds AnnotationsConsumer type 0, which stores the annotation list, and uses
        // AnnotationMapper for isLinkVisible and createRenderer. It is given the Android
        // main-thread scheduler and ends in AnnotationsConsumer type 1, which calls addRenderers.
        // Any failure goes to onLoadError, which only logs it.
        this.loadDisposable = pageState.getDocument().getAnnotationProvider().getAnnotationsAsync(this.pageModel.getPageIndex()).b(F9.f_2.c, new AnnotationsConsumer(this, 0)).d(new ActionFunctions(3)).c(new AnnotationMapper(this)).h(new AnnotationMapper(this)).r().j(AndroidSchedulers.mainThread()).l(new AnnotationsConsumer(this, 1), error -> onLoadError((Throwable) error));
    }

    /**
     * Refreshes the shared matrix and passes it to each renderer while holding the list lock.
     * Renderers added afterwards need another call; addRenderers makes that call.
     */
    public void updateMatrix() {
        synchronized (this.renderers) {
            this.pageView.setTransformation(this.matrix);
            for (AnnotationRendererBase annotationRendererBase : this.renderers) {
                annotationRendererBase.updateTransformation(this.matrix);
            }
        }
    }

    /**
     * Returns false without touching the canvas when no renderers are loaded; otherwise it draws
     * each renderer in list order and returns true.
     */
    public boolean drawRenderers(Canvas canvas) {
        synchronized (this.renderers) {
            if (this.renderers.isEmpty()) {
                return false;
            }
            Iterator<AnnotationRendererBase> it = this.renderers.iterator();
            while (it.hasNext()) {
                it.next().draw(this.pageView.getContext(), canvas);
            }
            return true;
        }
    }

    public GestureListener getGestureHandler() {
        return this.gestureHandler;
    }

    /**
     * Link annotations get a LinkAnnotationRenderer wired to the action resolver; every other type
     * gets the plain base renderer.
     */
    public AnnotationRendererBase createRenderer(Annotation annotation) {
        return annotation.getType() == AnnotationType.LINK ? new LinkAnnotationRenderer((LinkAnnotation) annotation, this.actionResolver) : new AnnotationRendererBase(annotation);
    }

    /**
     * Rejects excluded or hidden annotations and every type other than LINK. With video playback
     * off, a link whose UriAction has a URI that MediaUri classifies as video also returns false;
     * with playback on, the same link returns true.
     */
    public boolean isLinkVisible(Annotation annotation) {
        if (!isIncluded(annotation)) {
            return false;
        }
        if (annotation.getType() != AnnotationType.LINK) {
            return false;
        }
        LinkAnnotation linkAnnotation = (LinkAnnotation) annotation;
        if (!this.videoPlaybackEnabled) {
            Action action = linkAnnotation.getAction();
            if (action instanceof UriAction) {
                UriAction uriAction = (UriAction) action;
                if (uriAction.getUri() != null) {
                    return !MediaUri.parse(uriAction.getUri()).isVideoUri();
                }
            }
        }
        return true;
    }

    /**
     * Called by AnnotationsConsumer type 0; the raw-typed list is stored as given.
     */
    public void setAnnotations(List list) {
        this.annotations = list;
    }

    /**
     * Replaces the whole renderer set rather than appending to it, then gives the new renderers
     * the current matrix and requests a redraw. The lock is released before updateMatrix, which
     * takes it again.
     */
    public void addRenderers(List<AnnotationRendererBase> list) {
        PdfLog.d("PSPDF.AnnotSubview", "Link annotations retrieved.");
        synchronized (this.renderers) {
            this.renderers.clear();
            this.renderers.addAll(list);
        }
        updateMatrix();
        this.pageView.invalidate();
    }

    /**
     * Only logs the error. The annotation list stays null, as loadAnnotations left it, so taps
     * find no hit-tested annotation.
     */
    public static void onLoadError(Throwable th) {
        PdfLog.e("PSPDF.AnnotSubview", th, "Exception while retrieving link annotations.");
    }

    /**
     * An annotation is included when its type is not among the excluded types and
     * AnnotationPropertySupport reports it as visible.
     */
    private boolean isIncluded(Annotation annotation) {
        return !this.excludedTypes.contains(annotation.getType()) && AnnotationPropertySupport.isVisible(annotation);
    }

    public class GestureHandler extends SimpleGestureListener {
        /**
         * Renderer under the current touch. It is set in onDown and cleared on up or cancel; while
         * it is non-null, this handler claims the gesture.
         */
        private AnnotationRendererBase pressedRenderer;

        private GestureHandler() {
        }

        /**
         * Returns the first renderer, in list order, whose last computed screen rect, widened by
         * ViewUtils.expandRect, contains the touch point truncated to whole pixels. Returns null
         * if no renderer matches.
         */
        private AnnotationRendererBase findRendererAt(MotionEvent motionEvent) {
            synchronized (AnnotationsSubview.this.renderers) {
                for (AnnotationRendererBase annotationRendererBase : AnnotationsSubview.this.renderers) {
                    if (ViewUtils.expandRect(AnnotationsSubview.this.pageView.getContext(), annotationRendererBase.getPageRect().getScreenRect()).contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        return annotationRendererBase;
                    }
                }
                return null;
            }
        }

        /**
         * Refreshes the matrix and asks the hit tester for the annotation at the touch point.
         * Returns null while the annotation list is not loaded.
         */
        private Annotation findAnnotation(MotionEvent motionEvent) {
            AnnotationHitTester annotationHitTester;
            if (AnnotationsSubview.this.annotations != null) {
                AnnotationsSubview.this.pageView.setTransformation(AnnotationsSubview.this.matrix);
                annotationHitTester = AnnotationsSubview.this.hitTester;
                return annotationHitTester.getAnnotationAt(motionEvent, AnnotationsSubview.this.matrix);
            }
            return null;
        }

        @Override
        public void onDown(MotionEvent motionEvent) {
            AnnotationRendererBase annotationRendererBase = this.pressedRenderer;
            if (annotationRendererBase != null) {
                annotationRendererBase.onTouchCancel();
            }
            AnnotationRendererBase findRendererAt = findRendererAt(motionEvent);
            this.pressedRenderer = findRendererAt;
            if (findRendererAt != null) {
                findRendererAt.onTouchDown();
                // The matrix is refreshed and the pressed renderer's page rect is recomputed, so
                // the size check below uses current screen pixels.
                AnnotationsSubview.this.pageView.setTransformation(AnnotationsSubview.this.matrix);
                this.pressedRenderer.getPageRect().updatePageRect(AnnotationsSubview.this.matrix);
                // Large targets get a short delay before the pressed state is redrawn.
                boolean z = false;
                // For example, a target 200 dp wide and 80 dp tall exceeds both 128 dp and 64 dp,
                // so the redraw waits 100 ms; a target 300 by 40 dp redraws at once.
                if (this.pressedRenderer.getPageRect().getScreenRect().height() > ViewUtils.dpToPx(AnnotationsSubview.this.pageView.getContext(), 64) && this.pressedRenderer.getPageRect().getScreenRect().width() > ViewUtils.dpToPx(AnnotationsSubview.this.pageView.getContext(), 128)) {
                    z = true;
                }
                AnnotationsSubview.this.pageView.postInvalidateDelayed(z ? 100L : 0L);
            }
        }

        @Override
        public void onCancel(MotionEvent motionEvent) {
            if (this.pressedRenderer != null) {
                this.pressedRenderer.onTouchCancel();
                this.pressedRenderer = null;
                AnnotationsSubview.this.pageView.postInvalidate();
            }
        }

        @Override
        public void onUp(MotionEvent motionEvent) {
            if (this.pressedRenderer != null) {
                this.pressedRenderer.onTouchUp();
                this.pressedRenderer = null;
                AnnotationsSubview.this.pageView.postInvalidate();
            }
        }

        @Override
        public boolean isHandlingGesture(MotionEvent motionEvent) {
            return this.pressedRenderer != null;
        }

        @Override
        public boolean canHandleTap(MotionEvent motionEvent) {
            return findAnnotation(motionEvent) != null;
        }

        @Override
        public boolean onTap(MotionEvent motionEvent) {
            AnnotationRendererBase annotationRendererBase;
            Annotation annotation = findAnnotation(motionEvent);
            AnnotationRendererBase findRendererAt = findRendererAt(motionEvent);
            Annotation targetAnnotation = findRendererAt != null ? findRendererAt.getAnnotation() : annotation;
            if (targetAnnotation != null) {
                PointF pointF = new PointF(motionEvent.getX(), motionEvent.getY());
                PointF pointF2 = new PointF(pointF.x, pointF.y);
                AnnotationsSubview.this.pageView.setTransformation(AnnotationsSubview.this.matrix);
                MatrixPointUtils.unmapPoint(pointF2, AnnotationsSubview.this.matrix);
                // A hit-tested annotation of another type than the touched renderer's is reported instead.
                if (annotation != null && targetAnnotation.getType() != annotation.getType() && AnnotationsSubview.this.isIncluded(annotation)) {
                    AnnotationsSubview annotationsSubview = AnnotationsSubview.this;
                    // On this path the renderer's onClick is skipped and the listener's result is
                    // ignored.
                    annotationsSubview.clickListener.onAnnotationClick(annotationsSubview, annotation, motionEvent, pointF2, pointF);
                    return false;
                }
                boolean handled = AnnotationsSubview.this.isIncluded(targetAnnotation) ? AnnotationsSubview.this.clickListener.onAnnotationClick(AnnotationsSubview.this, targetAnnotation, motionEvent, pointF2, pointF) : false;
                if (!handled && (annotationRendererBase = findRendererAt) != null) {
                    annotationRendererBase.onClick();
                }
            }
            return false;
        }

        @Override
        public boolean onLongPress(MotionEvent motionEvent) {
            AnnotationRendererBase findRendererAt = findRendererAt(motionEvent);
            Annotation targetAnnotation = findRendererAt != null ? findRendererAt.getAnnotation() : findAnnotation(motionEvent);
            if (targetAnnotation != null) {
                PointF pointF = new PointF(motionEvent.getX(), motionEvent.getY());
                PointF pointF2 = new PointF(pointF.x, pointF.y);
                AnnotationsSubview.this.pageView.setTransformation(AnnotationsSubview.this.matrix);
                MatrixPointUtils.unmapPoint(pointF2, AnnotationsSubview.this.matrix);
                if (AnnotationsSubview.this.isIncluded(targetAnnotation)) {
                    AnnotationsSubview annotationsSubview = AnnotationsSubview.this;
                    return annotationsSubview.longPressListener.onAnnotationLongPress(annotationsSubview, targetAnnotation, motionEvent, pointF2, pointF);
                }
                return false;
            }
            return false;
        }
    }
}
