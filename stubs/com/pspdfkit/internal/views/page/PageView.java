// Stand-in for the SDK's page view hub: one page of the document, drawn as the bitmap the engine
// renders at the size the page manager lays it out with, with the page's ink, circle, line, polyline and
// polygon annotations (which the engine does not draw) rendered by the SDK's annotation shapes and shape
// render cache and drawn over it, its stamps drawn by the SDK's stamp drawable, its highlights as
// marker-coloured boxes over their text; which annotations go into the bitmap, and which are
// shown as views in its annotation overlay, the SDK's page annotation renderer keeps in the page state,
// and it asks for each render; its links drawn and its annotations found under a touch by the SDK's
// annotations subview; under that bitmap, as the page's background layer, the low-resolution image
// that the SDK's low-res subview renders in the background; over it all, the selected text in the text selection highlight.
package com.pspdfkit.internal.views.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.graphics.RectF;
import android.widget.FrameLayout;
import android.view.GestureDetector;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.actions.ActionResolver;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.views.page.helpers.AnnotationHitTester;
import com.pspdfkit.internal.views.page.subview.AnnotationsSubview;
import com.pspdfkit.internal.views.utils.gestures.GestureListener;
import java.util.EnumSet;
import com.pspdfkit.internal.views.page.handler.PageModeHandler;
import com.pspdfkit.utils.Size;

public class PageView extends FrameLayout {
    private final PdfDocument document;
    private final PageState state;
    private Bitmap bitmap;
    private PageModeHandler modeHandler;
    private final com.pspdfkit.internal.annotations.shapes.ShapeRenderCache shapeCache = new com.pspdfkit.internal.annotations.shapes.ShapeRenderCache(
        com.pspdfkit.internal.annotations.shapes.BaseShape.createStrokePaint(), com.pspdfkit.internal.annotations.shapes.BaseShape.createFillPaint());
    private com.pspdfkit.internal.views.annotations.AnnotationResizeView selectionView;
    private final PageEditor pageEditor = new PageEditor(this);
    private final AnnotationRenderingCoordinator annotationRenderingCoordinator = new AnnotationRenderingCoordinator();
    private final AnnotationHitTester hitTester;
    private final AnnotationsSubview annotationsSubview;
    /** Taps and long presses on the page's annotations, for the annotations subview. */
    private final GestureDetector annotationGestures;
    private final PageAnnotationRenderer annotationRenderer;
    /** Told once, after the next render. */
    private final java.util.List<PageLayerRenderer.RenderListener> afterRender = new java.util.ArrayList<>();

    /** A page on its own, with no document view to run its links' actions: a click on an annotation is not taken. */
    public PageView(Context context, PdfDocument document, int pageIndex) {
        this(context, document, new PdfConfiguration.Builder().build(), pageIndex, (action, sender) -> false,
            (subview, annotation, event, pagePoint, viewPoint) -> false);
    }

    public PageView(Context context, PdfDocument document, PdfConfiguration configuration, int pageIndex,
                    ActionResolver actionResolver, AnnotationsSubview.AnnotationClickListener clickListener) {
        super(context);
        this.document = document;
        this.state = new PageState(this, document, configuration, pageIndex);
        lowResSubview = new com.pspdfkit.internal.views.page.subview.LowResSubview(this, configuration);
        lowResSubview.setPageModel(state);
        setWillNotDraw(false);
        setContentDescription(context.getString(com.pspdfkit.R.string.pspdf__page_with_number, pageIndex + 1));
        EnumSet<AnnotationType> excluded = EnumSet.noneOf(AnnotationType.class);
        excluded.addAll(configuration.getExcludedAnnotationTypes());
        hitTester = new AnnotationHitTester(context, (InternalDocument) document, excluded);
        annotationsSubview = new AnnotationsSubview(this, actionResolver, clickListener,
            (subview, annotation, event, pagePoint, viewPoint) -> false, configuration, hitTester);
        annotationsSubview.setPageModel(state);
        for (com.pspdfkit.annotations.Annotation annotation : document.getAnnotationProvider().getAnnotations(pageIndex)) {
            if (annotation.getType() == AnnotationType.SCREEN || annotation.getType() == AnnotationType.RICHMEDIA) {
                mediaPlayer = new PageMediaController(this, (InternalDocument) document, configuration, actionResolver, hitTester);
                break;
            }
        }
        document.getAnnotationProvider().addOnAnnotationUpdatedListener(annotationsSubview);
        GestureListener handler = annotationsSubview.getGestureHandler();
        annotationGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) { return handler.onTap(e); }

            @Override
            public void onLongPress(MotionEvent e) { handler.onLongPress(e); }
        });
        annotationRenderer = new PageAnnotationRenderer(this, configuration,
            new com.pspdfkit.internal.views.annotations.AnnotationViewFactory(context));
        annotationRenderer.bindPage(state, index -> invalidate());
        document.getAnnotationProvider().addOnAnnotationUpdatedListener(new com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener() {
            @Override public void onAnnotationCreated(com.pspdfkit.annotations.Annotation annotation) { annotationRenderer.refreshAnnotation(annotation); }

            @Override public void onAnnotationUpdated(com.pspdfkit.annotations.Annotation annotation) { annotationRenderer.refreshAnnotation(annotation); }

            @Override public void onAnnotationRemoved(com.pspdfkit.annotations.Annotation annotation) { annotationRenderer.refreshAnnotation(annotation); }

            @Override public void onAnnotationZOrderChanged(int pageIndex, java.util.List<com.pspdfkit.annotations.Annotation> oldOrder,
                                                          java.util.List<com.pspdfkit.annotations.Annotation> newOrder) {
                if (pageIndex == state.getPageIndex()) requestRender(null);
            }
        });
    }

    /** Fills the matrix with the page-to-view transformation. */
    public void setTransformation(Matrix matrix) { getPdfToViewTransformation(matrix); }

    public PageState getState() { return state; }

    /** The page is laid out, so its transformation holds. */
    public boolean isPageReady() { return getWidth() > 0 && getHeight() > 0; }

    /** The page-to-view transformation, as the special mode view reads it. */
    public Matrix getTransformation(Matrix matrix) { return getPdfToViewTransformation(matrix); }

    /** The document view showing this page. */
    public com.pspdfkit.internal.views.document.DocumentView getParentView() { return (com.pspdfkit.internal.views.document.DocumentView) getParent(); }

    /** PDF page coordinates (y up) to this view's pixels: the page is drawn stretched to the view. */
    public Matrix getPdfToViewTransformation(Matrix matrix) {
        if (matrix == null) matrix = new Matrix();
        Size size = document.getPageSize(state.getPageIndex());
        matrix.setScale(getWidth() / size.width, -getHeight() / size.height);
        matrix.postTranslate(0, getHeight());
        return matrix;
    }

    /** Hands the page's touches to the tool's handler; null ends the mode on this page. */
    public void setModeHandler(PageModeHandler handler) {
        if (modeHandler != null) modeHandler.onExit();
        modeHandler = handler;
        if (handler != null) handler.attach(this);
        invalidate();
    }

    public PageModeHandler getModeHandler() { return modeHandler; }

    /** The page's size in PDF points. */
    public Size getPageSize() { return document.getPageSize(state.getPageIndex()); }

    public PageEditor getPageEditor() { return pageEditor; }

    public AnnotationRenderingCoordinator getAnnotationRenderingCoordinator() { return annotationRenderingCoordinator; }

    /** Shows the selection over the page (null clears it); its handles take the page's touches first. */
    public void setSelectionView(com.pspdfkit.internal.views.annotations.AnnotationResizeView view) {
        selectionView = view;
        invalidate();
    }

    public com.pspdfkit.internal.views.annotations.AnnotationResizeView getSelectionView() { return selectionView; }

    /** The selected text's glyph boxes (PDF coordinates), drawn in the text selection highlight colour; null when none is. */
    private java.util.List<RectF> textSelection;
    private final android.graphics.Paint textSelectionPaint = new android.graphics.Paint();

    public void setTextSelection(java.util.List<RectF> glyphs) {
        textSelection = glyphs;
        textSelectionPaint.setColor(new com.pspdfkit.internal.configuration.theming.TextSelectionStyle(getContext()).highlightColor);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (selectionView != null && selectionView.onTouchEvent(event)) return true;
        if (modeHandler != null) return modeHandler.onTouchEvent(event) || pageEditor.getAnnotationProvider().onTouchEvent(event);
        return onAnnotationTouch(event) || super.onTouchEvent(event);
    }

    /** A touch that starts on a link or on an annotation the hit tester finds goes to the annotations subview. */
    private boolean onAnnotationTouch(MotionEvent event) {
        GestureListener handler = annotationsSubview.getGestureHandler();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                hitTester.setAnnotations(document.getAnnotationProvider().getAnnotations(state.getPageIndex()));
                handler.onDown(event);
                if (!handler.isHandlingGesture(event) && !handler.canHandleTap(event)) return false;
                annotationGestures.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_UP:
                annotationGestures.onTouchEvent(event);
                handler.onUp(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                annotationGestures.onTouchEvent(event);
                handler.onCancel(event);
                return true;
            default:
                annotationGestures.onTouchEvent(event);
                return true;
        }
    }

    /** The low-resolution image of the page, drawn under the page bitmap. */
    private final com.pspdfkit.internal.views.page.subview.LowResSubview lowResSubview;

    /** The layers of a page's image. */
    public enum RenderedLayer { LowRes, Detail }

    /** A layer's first image was drawn: the page is drawn again with it. */
    public void onLayerRendered(RenderedLayer layer) { invalidate(); }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        lowResSubview.setPageModel(state);
        if (getWidth() > 0 && getHeight() > 0 && lowResSubview.isIdle()) startLowResRender();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lowResSubview.recycle();
    }

    private void startLowResRender() {
        lowResSubview.startLowResRender();
        lowResSubview.requestRedraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lowResSubview.draw(canvas);
        if (bitmap != null) canvas.drawBitmap(bitmap, null, new android.graphics.Rect(0, 0, getWidth(), getHeight()), null);
        annotationsSubview.updateMatrix();
        annotationsSubview.drawRenderers(canvas);
        if (modeHandler != null) modeHandler.onDraw(canvas);
        if (textSelection != null) {
            Matrix toView = getPdfToViewTransformation(null);
            for (RectF glyph : textSelection) {
                RectF box = new RectF();
                toView.mapRect(box, glyph);
                canvas.drawRect(box, textSelectionPaint);
            }
        }
        if (selectionView != null) selectionView.drawGuides(canvas);
    }

    public Bitmap getPageBitmap() { return bitmap; }

    /** The part of the page view on screen, in its own pixels (empty when none is). */
    public android.graphics.Rect getLocalVisibleRect() {
        android.graphics.Rect rect = new android.graphics.Rect();
        if (!getLocalVisibleRect(rect)) rect.setEmpty();
        return rect;
    }

    /** Fills the matrix (a new one when null) with the page-to-view transformation. */
    public Matrix computeTransformation(Matrix matrix) { return getPdfToViewTransformation(matrix); }

    /** Whether the page is shown with some part on screen. */
    public boolean isVisible() { return isPageVisible(); }

    /** Whether any part of the page is on screen. */
    public boolean isPageVisible() { return isShown() && getLocalVisibleRect(new android.graphics.Rect()); }

    /** No zoom regions are known for a page here. */
    public RectF getZoomRegionAt(float x, float y) { return null; }

    /** No text blocks are known for a page here. */
    public RectF getTextBlockAt(float x, float y) { return null; }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            if (isAttachedToWindow()) startLowResRender();
            requestRender(null);
            annotationRenderer.showPage();
        }
    }

    public PageAnnotationRenderer getAnnotationRenderer() { return annotationRenderer; }

    /** Renders the page again at the view's size, with the annotations the page state leaves in the bitmap; then tells the listener. */
    public void requestRender(PageLayerRenderer.RenderListener listener) {
        if (getWidth() > 0 && getHeight() > 0) {
            bitmap = document.renderPageToBitmap(getContext(), state.getPageIndex(), getWidth(), getHeight());
            drawStamps(bitmap);
            drawHighlights(bitmap);
            drawAnnotationShapes(bitmap);
            invalidate();
            java.util.List<PageLayerRenderer.RenderListener> waiting = new java.util.ArrayList<>(afterRender);
            afterRender.clear();
            for (PageLayerRenderer.RenderListener each : waiting) each.onRendered();
        }
        if (listener != null && bitmap != null) listener.onRendered();
        else if (listener != null) afterRender.add(listener);
    }

    /** Whether the page has been rendered at its laid-out size. */
    public boolean isPageAttached() { return bitmap != null; }

    /** Tells the listener after the next render (at once if the page was rendered and waiting is not asked). */
    public void runAfterRender(boolean waitForRender, PageLayerRenderer.RenderListener listener) {
        if (!waitForRender && bitmap != null) listener.onRendered();
        else afterRender.add(listener);
    }

    /** The renderer found the overlay's views unchanged: the bitmap is drawn again for the annotations it holds. */
    public void onAnnotationsRendered() { requestRender(null); }

    public void onRenderComplete() { invalidate(); }

    /** A form element belongs on this page view when it is on its page. */
    static boolean shouldIncludeFormElement(PageView pageView, com.pspdfkit.forms.FormElement formElement) {
        return formElement.pageIndex == pageView.state.getPageIndex();
    }

    /** Draws each stamp annotation of the page (which the engine does not draw) with the SDK's stamp drawable, in its box. */
    private void drawStamps(Bitmap target) {
        Matrix pdfToView = new Matrix();
        getPdfToViewTransformation(pdfToView);
        Canvas canvas = new Canvas(target);
        for (com.pspdfkit.annotations.Annotation annotation : document.getAnnotationProvider().getAnnotations(state.getPageIndex())) {
            if (!(annotation instanceof com.pspdfkit.annotations.StampAnnotation) || !state.isDrawnInBitmap(annotation)) continue;
            android.graphics.RectF box = annotation.getBoundingBox();
            pdfToView.mapRect(box);
            android.graphics.drawable.Drawable stamp =
                new com.pspdfkit.internal.annotations.drawing.StampDrawable(getContext(), (com.pspdfkit.annotations.StampAnnotation) annotation);
            stamp.setBounds(0, 0, Math.round(box.width()), Math.round(box.height()));
            canvas.save();
            canvas.translate(box.left, box.top);
            stamp.draw(canvas);
            canvas.restore();
        }
    }

    /** Draws each highlight's text boxes in its colour and alpha, multiplied with the page. */
    private void drawHighlights(Bitmap target) {
        Matrix pdfToView = new Matrix();
        getPdfToViewTransformation(pdfToView);
        Canvas canvas = new Canvas(target);
        for (com.pspdfkit.annotations.Annotation annotation : document.getAnnotationProvider().getAnnotations(state.getPageIndex())) {
            if (!(annotation instanceof com.pspdfkit.annotations.HighlightAnnotation) || !state.isDrawnInBitmap(annotation)) continue;
            android.graphics.Paint marker = new android.graphics.Paint();
            marker.setColor(annotation.getColor());
            marker.setAlpha(Math.round(annotation.getAlpha() * 255));
            marker.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.MULTIPLY));
            for (RectF rect : ((com.pspdfkit.annotations.HighlightAnnotation) annotation).getRects()) {
                RectF box = new RectF(rect);
                pdfToView.mapRect(box);
                canvas.drawRect(box, marker);
            }
        }
    }

    /** Renders each ink, circle, line, polyline and polygon annotation of the page as its shape (its lines, box or
     * points mapped to view pixels, in its style) through the shape render cache, then draws the rendered shapes over the page. */
    private void drawAnnotationShapes(Bitmap target) {
        Matrix pdfToView = new Matrix();
        getPdfToViewTransformation(pdfToView);
        java.util.List<com.pspdfkit.internal.annotations.shapes.AnnotationShape> shapes = new java.util.ArrayList<>();
        for (com.pspdfkit.annotations.Annotation annotation : document.getAnnotationProvider().getAnnotations(state.getPageIndex())) {
            if (!state.isDrawnInBitmap(annotation)) continue;
            com.pspdfkit.internal.annotations.shapes.annotations.ShapeAnnotationBase<?> shape;
            switch (annotation.getType()) {
                case INK: shape = new com.pspdfkit.internal.annotations.shapes.annotations.InkShapeAnnotation(); break;
                case CIRCLE: shape = new com.pspdfkit.internal.annotations.shapes.annotations.RectAnnotation(
                    new com.pspdfkit.internal.annotations.shapes.BoundingShape(com.pspdfkit.internal.annotations.shapes.BoundingShape.ShapeType.CIRCLE)); break;
                case LINE: shape = new com.pspdfkit.internal.annotations.shapes.annotations.LineAnnotation2(new com.pspdfkit.internal.annotations.shapes.LineShape()); break;
                case POLYLINE: shape = new com.pspdfkit.internal.annotations.shapes.annotations.PerimeterAnnotation(new com.pspdfkit.internal.annotations.shapes.ArrowLineShape()); break;
                case POLYGON: shape = new com.pspdfkit.internal.annotations.shapes.annotations.PolygonAnnotation(new com.pspdfkit.internal.annotations.shapes.PolygonShape()); break;
                default: continue;
            }
            shape.applyAnnotationChanges(annotation, pdfToView, 1f, true);
            shapes.add(shape);
        }
        shapeCache.cancelRender();
        shapeCache.render(new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight()), shapes, pdfToView, 1f, 0)
            .subscribe(() -> {
                android.graphics.Rect bounds = shapeCache.getBounds();
                new Canvas(target).drawBitmap(shapeCache.getBitmap(), null, bounds, null);
                invalidate();
            });
    }

    // Media: the first commit's controller of a page with screen or rich media annotations (null on other
    // pages); its media views go in a layer over the page, beside the document view in its parent.
    private PageMediaController mediaPlayer;
    private PageOverlayLayout mediaLayer;

    public PageMediaController getMediaPlayer() { return mediaPlayer; }

    /** The first commit's special mode view over the page, made when a form element of the page is first edited. */
    private SpecialModeView specialModeView;

    /** Edits the delegate's form element in the form mode of the page's special mode view. */
    public void enterFormMode(com.pspdfkit.internal.specialMode.handler.FormModeDelegate delegate) {
        if (specialModeView == null) {
            specialModeView = new SpecialModeView(getContext(), hitTester);
            addView(specialModeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        specialModeView.enterFormMode(delegate);
    }

    /** Lays a media view over the page. */
    public void addView(android.view.View view) {
        if (mediaLayer == null) mediaLayer = new PageOverlayLayout(getContext(), getPageSize());
        mediaLayer.addView(view);
        placeMediaLayer();
    }

    public void removeView(android.view.View view) { if (mediaLayer != null) mediaLayer.removeView(view); }

    /** Fills the matrix with the page-to-view transformation that hit tests take. */
    public Matrix toPageMatrix(Matrix matrix) { return getPdfToViewTransformation(matrix); }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeMediaLayer();
    }

    /** Puts the media layer over the page's box, in the document view's parent (when there is one). */
    private void placeMediaLayer() {
        if (mediaLayer == null || !(getParent() instanceof android.view.View)) return;
        android.view.View documentView = (android.view.View) getParent();
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(getWidth(), getHeight());
        params.leftMargin = documentView.getLeft() - documentView.getScrollX() + getLeft();
        params.topMargin = documentView.getTop() - documentView.getScrollY() + getTop();
        if (mediaLayer.getParent() == null && documentView.getParent() instanceof android.widget.FrameLayout) {
            ((android.widget.FrameLayout) documentView.getParent()).addView(mediaLayer, params);
        } else {
            mediaLayer.setLayoutParams(params);
        }
        mediaLayer.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        mediaLayer.layout(params.leftMargin, params.topMargin, params.leftMargin + getWidth(), params.topMargin + getHeight());
    }

    public static final class PageState extends PageLayout.PageState {
        /** Annotations and types the page bitmap leaves out: the renderer shows them as views, or they are excluded. */
        private final java.util.Set<com.pspdfkit.annotations.Annotation> leftOut = new java.util.HashSet<>();
        private final EnumSet<AnnotationType> leftOutTypes = EnumSet.noneOf(AnnotationType.class);

        private final PageView pageView;
        private final PdfConfiguration configuration;

        public PageState(PageView pageView, PdfDocument document, PdfConfiguration configuration, int pageIndex) {
            super(document, pageIndex);
            this.pageView = pageView;
            this.configuration = configuration;
        }

        public PdfConfiguration getConfiguration() { return configuration; }

        /** The page's laid-out size: the view's. */
        @Override
        public Size getSize() { return new Size(pageView.getWidth(), pageView.getHeight()); }

        /** The configuration's paper colour, grayscale and inversion. */
        @Override
        public com.pspdfkit.configuration.rendering.PageRenderConfiguration getPageRenderConfiguration() {
            return new com.pspdfkit.configuration.rendering.PageRenderConfiguration.Builder().paperColor(configuration.getBackgroundColor())
                .toGrayscale(configuration.isToGrayscale()).invertColors(configuration.isInvertColors()).build();
        }

        /** The annotations shown as views, which the page's renders leave out. */
        @Override
        public java.util.List<Integer> getExcludedAnnotationIds() {
            java.util.List<Integer> ids = new java.util.ArrayList<>();
            for (com.pspdfkit.annotations.Annotation annotation : leftOut) ids.add(annotation.getObjectNumber());
            return ids;
        }

        @Override
        public java.util.List<AnnotationType> getRendererExcludedAnnotationTypes() { return new java.util.ArrayList<>(leftOutTypes); }

        /** View pixels per PDF point of the page as laid out. */
        public float getScale() { return pageView.getWidth() / pageView.getPageSize().width; }

        /** The page is shown as the renderer draws it, unturned. */
        public int getPageRotation() { return 0; }

        public void addAnnotation(com.pspdfkit.annotations.Annotation annotation) { leftOut.add(annotation); }

        public void removeAnnotation(com.pspdfkit.annotations.Annotation annotation) { leftOut.remove(annotation); }

        public boolean containsAnnotation(com.pspdfkit.annotations.Annotation annotation) { return leftOut.contains(annotation); }

        public void enableType(AnnotationType type) { leftOutTypes.add(type); }

        public void disableType(AnnotationType type) { leftOutTypes.remove(type); }

        @Override
        public boolean isRendered() { return pageView.isPageAttached(); }

        public boolean isDrawnInBitmap(com.pspdfkit.annotations.Annotation annotation) {
            return !leftOut.contains(annotation) && !leftOutTypes.contains(annotation.getType());
        }
    }

    /** A layer of the page view bound to the page's state. */
    public abstract static class PageSubviewBase {
        protected final PageView pageView;
        protected PageLayout.PageState pageModel;

        protected PageSubviewBase(PageView pageView) { this.pageView = pageView; }

        public void setPageModel(PageLayout.PageState pageState) { pageModel = pageState; }

        public void recycle() { pageModel = null; }
    }
}
