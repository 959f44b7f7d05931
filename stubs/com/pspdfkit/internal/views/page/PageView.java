// Stand-in for the SDK's page view hub: one page of the document, drawn as the bitmap the engine
// renders at the size the page manager lays it out with, with the page's ink annotations (which the
// engine does not draw) rendered by the SDK's annotation shapes and shape render cache and drawn over it,
// and its stamps drawn by the SDK's stamp drawable; its links drawn and its annotations found under a touch
// by the SDK's annotations subview.
package com.pspdfkit.internal.views.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.graphics.RectF;
import android.widget.ImageView;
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

public class PageView extends ImageView {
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

    /** A page on its own, with no document view to run its links' actions: a click on an annotation is not taken. */
    public PageView(Context context, PdfDocument document, int pageIndex) {
        this(context, document, new PdfConfiguration.Builder().build(), pageIndex, (action, sender) -> false,
            (subview, annotation, event, pagePoint, viewPoint) -> false);
    }

    public PageView(Context context, PdfDocument document, PdfConfiguration configuration, int pageIndex,
                    ActionResolver actionResolver, AnnotationsSubview.AnnotationClickListener clickListener) {
        super(context);
        this.document = document;
        this.state = new PageState(this, document, pageIndex);
        setScaleType(ScaleType.FIT_XY);
        setContentDescription(context.getString(com.pspdfkit.R.string.pspdf__page_with_number, pageIndex + 1));
        EnumSet<AnnotationType> excluded = EnumSet.noneOf(AnnotationType.class);
        excluded.addAll(configuration.getExcludedAnnotationTypes());
        hitTester = new AnnotationHitTester(context, (InternalDocument) document, excluded);
        annotationsSubview = new AnnotationsSubview(this, actionResolver, clickListener,
            (subview, annotation, event, pagePoint, viewPoint) -> false, configuration, hitTester);
        annotationsSubview.setPageModel(state);
        document.getAnnotationProvider().addOnAnnotationUpdatedListener(annotationsSubview);
        GestureListener handler = annotationsSubview.getGestureHandler();
        annotationGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) { return handler.onTap(e); }

            @Override
            public void onLongPress(MotionEvent e) { handler.onLongPress(e); }
        });
    }

    /** Fills the matrix with the page-to-view transformation. */
    public void setTransformation(Matrix matrix) { getPdfToViewTransformation(matrix); }

    public PageState getState() { return state; }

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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        annotationsSubview.updateMatrix();
        annotationsSubview.drawRenderers(canvas);
        if (modeHandler != null) modeHandler.onDraw(canvas);
        if (selectionView != null) selectionView.drawGuides(canvas);
    }

    public Bitmap getPageBitmap() { return bitmap; }

    /** No zoom regions are known for a page here. */
    public RectF getZoomRegionAt(float x, float y) { return null; }

    /** No text blocks are known for a page here. */
    public RectF getTextBlockAt(float x, float y) { return null; }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            bitmap = document.renderPageToBitmap(getContext(), state.getPageIndex(), w, h);
            drawStamps(bitmap);
            drawAnnotationShapes(bitmap);
            setImageBitmap(bitmap);
        }
    }

    /** Draws each stamp annotation of the page (which the engine does not draw) with the SDK's stamp drawable, in its box. */
    private void drawStamps(Bitmap target) {
        Matrix pdfToView = new Matrix();
        getPdfToViewTransformation(pdfToView);
        Canvas canvas = new Canvas(target);
        for (com.pspdfkit.annotations.Annotation annotation : document.getAnnotationProvider().getAnnotations(state.getPageIndex())) {
            if (!(annotation instanceof com.pspdfkit.annotations.StampAnnotation)) continue;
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

    /** Renders each ink annotation of the page as its shape (its lines mapped to view pixels, in its style)
     * through the shape render cache, then draws the rendered shapes over the page. */
    private void drawAnnotationShapes(Bitmap target) {
        Matrix pdfToView = new Matrix();
        getPdfToViewTransformation(pdfToView);
        java.util.List<com.pspdfkit.internal.annotations.shapes.AnnotationShape> shapes = new java.util.ArrayList<>();
        for (com.pspdfkit.annotations.Annotation annotation : document.getAnnotationProvider().getAnnotations(state.getPageIndex())) {
            if (annotation.getType() != com.pspdfkit.annotations.AnnotationType.INK) continue;
            com.pspdfkit.internal.annotations.shapes.annotations.InkShapeAnnotation shape =
                new com.pspdfkit.internal.annotations.shapes.annotations.InkShapeAnnotation();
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

    public static final class PageState extends PageLayout.PageState {
        private final PageView pageView;

        public PageState(PageView pageView, PdfDocument document, int pageIndex) {
            super(document, pageIndex);
            this.pageView = pageView;
        }

        /** View pixels per PDF point of the page as laid out. */
        public float getScale() { return pageView.getWidth() / pageView.getPageSize().width; }

        /** The page is shown as the renderer draws it, unturned. */
        public int getPageRotation() { return 0; }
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
