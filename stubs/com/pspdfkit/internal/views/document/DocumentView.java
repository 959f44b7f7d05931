// Stand-in for the SDK's document view hub: holds one page view per page and hands layout,
// scrolling and page changes to the page manager that the scroll settings select.
package com.pspdfkit.internal.views.document;

import android.content.Context;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.pspdfkit.configuration.page.PageFitMode;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollDirection;
import com.pspdfkit.configuration.page.PageScrollMode;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PageBinding;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.document.DocumentConfig;
import com.pspdfkit.internal.views.document.manager.ViewStateManager;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.internal.views.utils.PageManagerFactory;

public class DocumentView extends ViewGroup implements com.pspdfkit.annotations.actions.ActionResolver {
    /** Told each time another page becomes the current one. */
    public interface PageChangeListener {
        void onPageChanged(int pageIndex);
    }

    private final PdfDocument document;
    private final PdfConfiguration configuration;
    private final PageChangeListener listener;
    private ViewStateManager manager;
    private int currentPage;
    /** The scroll state (idle, dragging, settling) the page views last reported. */
    public int scrollState;

    /** Touches go to the page manager: down starts a gesture, drags and flings move the pages. */
    private final GestureDetector gestures;

    public DocumentView(Context context, PdfDocument document, PdfConfiguration configuration,
                        int initialPage, PageChangeListener listener,
                        com.pspdfkit.internal.views.page.subview.AnnotationsSubview.AnnotationClickListener annotationClickListener) {
        super(context);
        this.document = document;
        this.configuration = configuration;
        this.listener = listener;
        this.currentPage = Math.max(0, Math.min(initialPage, document.getPageCount() - 1));
        for (int i = 0; i < document.getPageCount(); i++) {
            PageView page = new PageView(context, document, configuration, i, this, annotationClickListener);
            androidx.core.view.ViewCompat.setAccessibilityDelegate(page,
                new com.pspdfkit.internal.views.page.PageAccessibilityDelegate(this, (com.pspdfkit.internal.model.InternalDocument) document, i));
            addView(page);
        }
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return manager.isTouching(); }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return manager.isPageOnScreen((int) distanceX, (int) distanceY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return manager.isPageVisible((int) -velocityX, (int) -velocityY, false);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return dispatchEvent(com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewEvent.TAP, e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                longPressed = true;
                dispatchEvent(com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewEvent.LONG_PRESS, e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                dispatchEvent(com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewEvent.DOUBLE_TAP, e);
                return manager.isPageRangeVisible((int) e.getX(), (int) e.getY());
            }
        });
        scaleGestures = new android.view.ScaleGestureDetector(context, new android.view.ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(android.view.ScaleGestureDetector detector) {
                return manager.canScrollBy(manager.getPageScale(currentPage), detector.getFocusX(), detector.getFocusY());
            }

            @Override
            public boolean onScale(android.view.ScaleGestureDetector detector) {
                return manager.canZoomTo(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            }

            @Override
            public void onScaleEnd(android.view.ScaleGestureDetector detector) { manager.setZoomLevel(manager.getPageScale(currentPage)); }
        });
    }

    /** Whether the finger down long-pressed: its moves go to the event listeners as the long press's drag. */
    private boolean longPressed;

    /** Two-finger pinches go to the page manager's scale steps. */
    private final android.view.ScaleGestureDetector scaleGestures;

    /** Listeners of the gestures on the pages (long press and its drag, tap, double tap). */
    public final java.util.Set<com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewEventListener> eventListeners =
        new java.util.concurrent.CopyOnWriteArraySet<>();

    private boolean userInteractionEnabled = true;

    /** Without user interaction the view ignores touches. */
    public void setUserInteractionEnabled(boolean enabled) { userInteractionEnabled = enabled; }

    /** Tells the event listeners of a gesture on the page under it: where on the page (PDF coordinates) and the annotation there. */
    private boolean dispatchEvent(int kind, MotionEvent e) {
        if (manager == null) return false;
        // The touch in the pages' coordinates (scrolled), then in the page's own.
        float x = e.getX() + getScrollX();
        float y = e.getY() + getScrollY();
        for (int i = 0; i < getChildCount(); i++) {
            PageView page = getChildAt(i);
            if (page.getVisibility() != VISIBLE || x < page.getLeft() || x > page.getRight()
                    || y < page.getTop() || y > page.getBottom()) continue;
            Matrix pageToView = new Matrix();
            getPageToViewMatrix(i, pageToView);
            Matrix viewToPage = new Matrix();
            pageToView.invert(viewToPage);
            float[] point = {x - page.getLeft(), y - page.getTop()};
            viewToPage.mapPoints(point);
            com.pspdfkit.annotations.Annotation annotationAtPoint = null;
            for (com.pspdfkit.annotations.Annotation annotation : document.getAnnotationProvider().getAnnotations(i)) {
                android.graphics.RectF box = annotation.getBoundingBox();
                if (point[0] >= Math.min(box.left, box.right) && point[0] <= Math.max(box.left, box.right)
                        && point[1] >= Math.min(box.top, box.bottom) && point[1] <= Math.max(box.top, box.bottom)) annotationAtPoint = annotation;
            }
            com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewEvent event = new com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewEvent(
                kind, i, e, new android.graphics.PointF(point[0], point[1]), annotationAtPoint);
            for (com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewEventListener listener : eventListeners) listener.onDocumentViewEvent(event);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (manager == null || !userInteractionEnabled) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) longPressed = false;
        if (longPressed && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dispatchEvent(com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewEvent.LONG_PRESS_DRAG, event);
        }
        scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        // On lift the manager ends the gesture; its settle timer then snaps the pages onto one.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            manager.setContinuous(true);
        }
        settle();
        return true;
    }

    public static void a(int state, DocumentView view) { view.scrollState = state; }

    private AnnotationManagerDispatcher annotationEvents;

    /** The annotation events (selection, editing mode, updates) of the fragment showing this view. */
    public AnnotationManagerDispatcher getAnnotationEventDispatcher() { return annotationEvents; }

    public void setAnnotationEventDispatcher(AnnotationManagerDispatcher annotationEvents) { this.annotationEvents = annotationEvents; }

    public com.pspdfkit.internal.model.InternalDocument getDocument() { return (com.pspdfkit.internal.model.InternalDocument) document; }

    /** Runs a PDF action (reset form, hide) through its executor, or goes to a go-to action's page; false when none handles it. */
    public boolean executeAction(com.pspdfkit.annotations.actions.Action action, com.pspdfkit.annotations.actions.ActionSender sender) {
        for (com.pspdfkit.document.DocumentActionListener listener : documentActionListeners) {
            if (listener.onExecuteAction(action)) return true;
        }
        if (action instanceof com.pspdfkit.annotations.actions.ResetFormAction) {
            return new com.pspdfkit.internal.annotations.actions.executors.ResetFormActionExecutor(this).executeAction((com.pspdfkit.annotations.actions.ResetFormAction) action, sender);
        }
        if (action instanceof com.pspdfkit.annotations.actions.SubmitFormAction) {
            return new com.pspdfkit.internal.annotations.actions.executors.SubmitFormActionExecutor(this).executeAction((com.pspdfkit.annotations.actions.SubmitFormAction) action, sender);
        }
        if (action instanceof com.pspdfkit.annotations.actions.HideAction) {
            return new com.pspdfkit.internal.annotations.actions.executors.HideActionExecutor(this).executeAction((com.pspdfkit.annotations.actions.HideAction) action, sender);
        }
        if (action instanceof com.pspdfkit.annotations.actions.RenditionAction) {
            return new com.pspdfkit.internal.annotations.actions.executors.RenditionActionExecutor(this).executeAction((com.pspdfkit.annotations.actions.RenditionAction) action, sender);
        }
        if (action instanceof com.pspdfkit.annotations.actions.RichMediaExecuteAction) {
            // As a rendition: the media controller of the rich media annotation's page runs the command.
            com.pspdfkit.annotations.actions.RichMediaExecuteAction richMedia = (com.pspdfkit.annotations.actions.RichMediaExecuteAction) action;
            new K9.t_2(richMedia.getRichMediaAnnotationAsync(document), A9.c_2.a(), 0).d(annotation -> {
                PageView page = getPageView(((com.pspdfkit.annotations.Annotation) annotation).getPageIndex());
                if (page != null && page.getMediaPlayer() != null) page.getMediaPlayer().executeRichMedia(richMedia);
            }, F9.f_2.e, F9.f_2.c);
            return true;
        }
        if (action instanceof com.pspdfkit.annotations.actions.GoToAction) {
            setPageIndex(((com.pspdfkit.annotations.actions.GoToAction) action).getPageIndex(), true);
            return true;
        }
        return false;
    }

    /** Renders the pages that show the given annotations again (their changed look included). */
    public void refreshAnnotations(java.util.List<? extends com.pspdfkit.annotations.Annotation> annotations) {
        for (com.pspdfkit.annotations.Annotation annotation : annotations) {
            PageView page = annotation == null ? null : getPageView(annotation.getPageIndex());
            if (page != null) page.requestRender(null);
        }
    }

    /** Listeners asked first whether they handle an action this view runs. */
    public final java.util.Set<com.pspdfkit.document.DocumentActionListener> documentActionListeners = new java.util.concurrent.CopyOnWriteArraySet<>();

    /** Form, annotation views and content-editing listeners registered through the fragment; nothing in this build fires them. */
    public final java.util.Set<Object> formListeners = new java.util.concurrent.CopyOnWriteArraySet<>();

    public final java.util.Set<Object> annotationViewsListeners = new java.util.concurrent.CopyOnWriteArraySet<>();

    public final java.util.Set<Object> contentEditingListeners = new java.util.concurrent.CopyOnWriteArraySet<>();

    /** The text selection listeners of this view, told of selection changes and of entering and leaving text selection. */
    public final com.pspdfkit.internal.views.document.TextSelectionDispatcher textSelectionListeners =
            new com.pspdfkit.internal.views.document.TextSelectionDispatcher();

    public int getPageCount() { return document.getPageCount(); }

    /** The fragment showing this view (null until it sets itself). */
    private com.pspdfkit.ui.PdfFragment parentView;

    public void setParentView(com.pspdfkit.ui.PdfFragment fragment) { parentView = fragment; }

    public com.pspdfkit.ui.PdfFragment getParentView() { return parentView; }

    /** Pages are tiled only when zoomed; this view renders each page whole at the size its manager lays it out. */
    public boolean isTileRenderingEnabled() { return false; }

    public int getCurrentPage() { return currentPage; }

    public ViewStateManager getPageManager() { return manager; }

    @Override
    public PageView getChildAt(int index) { return (PageView) super.getChildAt(index); }

    public PageView getPageView(int pageIndex) {
        return pageIndex >= 0 && pageIndex < getChildCount() ? getChildAt(pageIndex) : null;
    }

    public PageView getPageViewForPage(int pageIndex) { return getPageView(pageIndex); }

    public void getPageTransformation(int pageIndex, Matrix matrix) { manager.getPageMatrix(pageIndex, matrix); }

    public void getPageToViewMatrix(int pageIndex, Matrix matrix) { manager.getPageMatrix(pageIndex, matrix); }

    /** Pages draw the bitmap rendered at their laid-out size; nothing more to do per frame. */
    public void updateVisiblePages() {}

    /** The deferred page update that a posted task runs. */
    public static void runDeferredUpdate(DocumentView view) { view.updateVisiblePages(); }

    /** The deferred refresh of the page views that a posted task runs. */
    public static void runDeferredRefresh(DocumentView view) { view.refreshPageViews(); }

    public void refreshPageViews() {
        for (int i = 0; i < getChildCount(); i++) {
            manager.flingPage(getChildAt(i), MeasureSpec.EXACTLY, MeasureSpec.EXACTLY);
            manager.setPageState(getChildAt(i));
        }
    }

    public void setScrolledPage(int pageIndex) { notifyCurrentPageChanged(pageIndex); }

    public void setVisiblePage(int pageIndex) { notifyCurrentPageChanged(pageIndex); }

    public void notifyCurrentPageChanged(int pageIndex) {
        if (pageIndex == currentPage || pageIndex < 0 || pageIndex >= getPageCount()) return;
        currentPage = pageIndex;
        if (listener != null) listener.onPageChanged(pageIndex);
    }

    public void onComputeScroll() { postInvalidateOnAnimation(); }

    public void onViewStateRestored(ViewStateManager.ViewState viewState) {}

    /** Scrolls the page manager to show the rect (PDF coordinates) of the page. */
    public void scrollToRect(android.graphics.RectF rect, int pageIndex, long duration, boolean smooth) {
        if (manager == null) return;
        if (smooth) manager.scrollToRectSmooth(rect, pageIndex, duration);
        else manager.scrollToRect(rect, pageIndex, duration);
    }

    /** The pages on screen, first to last; before layout, the current page. */
    public java.util.List<Integer> getVisiblePages() {
        java.util.List<Integer> pages = new java.util.ArrayList<>();
        if (manager == null) {
            pages.add(currentPage);
            return pages;
        }
        // A page is on screen where its laid-out view meets the scrolled view's area.
        for (int page = 0; page < getChildCount(); page++) {
            PageView view = getPageView(page);
            if (view.getRight() > getScrollX() && view.getLeft() < getScrollX() + getWidth()
                    && view.getBottom() > getScrollY() && view.getTop() < getScrollY() + getHeight()) pages.add(page);
        }
        return pages;
    }

    private final java.util.List<com.pspdfkit.ui.special_mode.manager.ContentEditingManager.OnContentEditingModeChangeListener> contentEditingModeListeners =
        new java.util.concurrent.CopyOnWriteArrayList<>();
    private final com.pspdfkit.ui.special_mode.manager.ContentEditingManager contentEditingManager =
        new com.pspdfkit.ui.special_mode.manager.ContentEditingManager() {
            @Override
            public void addOnContentEditingModeChangeListener(OnContentEditingModeChangeListener listener) { contentEditingModeListeners.add(listener); }

            @Override
            public void removeOnContentEditingModeChangeListener(OnContentEditingModeChangeListener listener) { contentEditingModeListeners.remove(listener); }
        };
    private com.pspdfkit.internal.specialMode.handler.TextBlockSpecialModeHandler contentEditingHandler;

    public com.pspdfkit.ui.special_mode.manager.ContentEditingManager getContentEditingManager() { return contentEditingManager; }

    /** The content-editing mode's handler while the mode is on, else null. */
    public com.pspdfkit.internal.specialMode.handler.TextBlockSpecialModeHandler getContentEditingHandler() { return contentEditingHandler; }

    /** A special mode is on: a tool's handler on one of the pages, or content editing. */
    public boolean isSpecialModeEnabled() {
        if (contentEditingHandler != null) return true;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getModeHandler() != null) return true;
        }
        return false;
    }

    /** Turns the content-editing mode on with the handler, or off with null; the mode listeners hear of it. */
    public void setContentEditingHandler(com.pspdfkit.internal.specialMode.handler.TextBlockSpecialModeHandler handler) {
        com.pspdfkit.internal.specialMode.handler.TextBlockSpecialModeHandler old = contentEditingHandler;
        contentEditingHandler = handler;
        for (com.pspdfkit.ui.special_mode.manager.ContentEditingManager.OnContentEditingModeChangeListener listener : contentEditingModeListeners) {
            if (old != null) listener.onExitContentEditingMode(old);
            if (handler != null) listener.onEnterContentEditingMode(handler);
        }
    }

    private final java.util.List<java.util.function.Consumer<ViewStateManager>> pendingManagerActions = new java.util.ArrayList<>();

    /** Runs the action with the page manager: at once, or once the view is laid out and has one. */
    public void withPageManager(java.util.function.Consumer<ViewStateManager> action) {
        if (manager != null) action.accept(manager);
        else pendingManagerActions.add(action);
    }

    public int getPage() { return currentPage; }

    public void goToNextPage(boolean animated) { setPageIndex(currentPage + 1, animated); }

    public void goToPreviousPage(boolean animated) { setPageIndex(currentPage - 1, animated); }

    /** Moves to a page; a near page is scrolled to, a far one jumped to. */
    public void setPageIndex(int pageIndex, boolean animated) {
        if (manager == null) {
            currentPage = pageIndex;
            return;
        }
        manager.setPage(pageIndex, animated);
        settle();
    }

    /** Runs the manager's scroll steps until a jump (no animation) has landed. */
    private void settle() {
        for (int i = 0; i < 8 && manager.isDragging(); i++) {
            notifyCurrentPageChanged(manager.getPageScrollX(getScrollX(), getScrollY()));
        }
        notifyCurrentPageChanged(manager.getPageScrollX(getScrollX(), getScrollY()));
        refreshPageViews();
    }

    private boolean scrollStepPosted;

    /** Each frame the managers ask for also runs their scroll step, so scrolls and zooms go on without a draw to drive them. */
    @Override
    public void postInvalidateOnAnimation() {
        super.postInvalidateOnAnimation();
        if (scrollStepPosted) return;
        scrollStepPosted = true;
        postOnAnimationDelayed(() -> {
            scrollStepPosted = false;
            computeScroll();
        }, 1000 / 60);
    }

    @Override
    public void computeScroll() {
        if (manager == null) return;
        if (manager.isDragging()) postInvalidateOnAnimation();
        notifyCurrentPageChanged(manager.getPageScrollX(getScrollX(), getScrollY()));
        refreshPageViews();
    }

    /** Starts the media controllers of the pages with media, one media playing at a time unless configured otherwise. */
    private void startMedia() {
        com.pspdfkit.internal.views.document.media.MediaInstanceManager media =
            new com.pspdfkit.internal.views.document.media.MediaInstanceManager(getContext(), configuration);
        for (int i = 0; i < getChildCount(); i++) {
            com.pspdfkit.internal.views.page.PageMediaController controller = getChildAt(i).getMediaPlayer();
            if (controller == null) continue;
            media.attachPage(controller);
            controller.onStateChanged(getChildAt(i).getState());
            controller.start();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (width <= 0 || height <= 0 || getPageCount() == 0) return;
        if (manager == null) {
            boolean doublePage = configuration.getLayoutMode() == PageLayoutMode.DOUBLE;
            DocumentConfig config = new DocumentConfig(getPageCount(), document.getPageBinding() == PageBinding.RIGHT_EDGE);
            // Single-page managers take (fitted, least, most) zoom; the double-page ones keep the third as the fitted zoom.
            boolean paginatedDouble = doublePage && configuration.getScrollMode() != PageScrollMode.CONTINUOUS;
            manager = PageManagerFactory.createPageManager(configuration.getScrollDirection(),
                configuration.getScrollMode(), configuration.getFitMode(), this, width, height,
                1f, 1f, paginatedDouble ? 1f : 20f, 0, doublePage, false, configuration.isFirstPageAlwaysSingle(), config);
            manager.setPage(currentPage, false);
            settle();
            startMedia();
            java.util.List<java.util.function.Consumer<ViewStateManager>> waiting = new java.util.ArrayList<>(pendingManagerActions);
            pendingManagerActions.clear();
            for (java.util.function.Consumer<ViewStateManager> action : waiting) action.accept(manager);
        } else if (changed) {
            manager.onSizeChanged(width, height);
            refreshPageViews();
        }
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void b(DocumentView view, com.pspdfkit.internal.views.page.i_2 pageView) {
        throw new UnsupportedOperationException("DocumentView.b is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void g(DocumentView target, com.pspdfkit.forms.FormField field, java.util.Set set) {
        throw new UnsupportedOperationException("DocumentView.g is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public void c(java.util.List list) {
        throw new UnsupportedOperationException("DocumentView.c is not in this build");
    }

    /** Tells a document listener that the page changed to the given one. */
    public static void notifyDocumentListener(DocumentView view, com.pspdfkit.listeners.DocumentListener listener, int pageIndex) {
        listener.onPageChanged(view.document, pageIndex);
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void h(int state, DocumentView view) {
        throw new UnsupportedOperationException("DocumentView.h is not in this build");
    }

    public interface f_2 {
        void a();
    }
}
