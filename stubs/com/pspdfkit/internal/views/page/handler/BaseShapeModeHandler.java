// Stand-in for the SDK's base of the drag-drawn shape tools: touch-down starts the tool's shape, each
// move adds the touch point to it (smart guides and the tool's drawing helpers snap it), the shape is
// drawn over the page, and on lift it becomes an annotation added to the page.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.annotations.shapes.BaseShape;
import com.pspdfkit.internal.annotations.shapes.annotations.ShapeAnnotationBase;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.views.page.handler.utils.MeasurementSnapper;
import com.pspdfkit.internal.views.page.handler.utils.ResizeGuideRenderer;
import com.pspdfkit.internal.views.page.handler.utils.SmartGuides;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseShapeModeHandler<T extends ShapeAnnotationBase<? extends BaseShape>> implements PageModeHandler {
    protected final AnnotationCreationHandler handler;
    private final AnnotationToolVariant variant;
    private final Matrix pdfToView = new Matrix();
    private final List<ResizeGuideRenderer> drawingHelpers = new ArrayList<>();
    private final Paint strokePaint = BaseShape.createStrokePaint();
    private final Paint fillPaint = BaseShape.createFillPaint();
    private PageView pageView;
    private SmartGuides smartGuides;
    private PointF start;
    private MeasurementSnapper snapper;
    private T shape;

    public BaseShapeModeHandler(AnnotationCreationHandler handler, AnnotationToolVariant variant) {
        this.handler = handler;
        this.variant = variant;
    }

    // The tools name their tool and group under either name; each answers through the one it overrides.
    public AnnotationTool getTool() { return getAnnotationTool(); }

    public AnnotationGroup getAnnotationsType() { return getAnnotationType(); }

    public AnnotationGroup getAnnotationType() { return getAnnotationsType(); }

    /** Whether the tool draws the scale's calibration line. */
    public boolean isCalibrationMode() { return false; }

    public boolean isCalibrationLine() { return isCalibrationMode(); }

    /** Whether the box may take any aspect (else it keeps the guide's square). */
    public boolean isFreeform() { return true; }

    /** Called with the line's end points (view coordinates) when it is drawn. */
    public void onLineDrawn(PointF start, PointF end) {}

    public abstract T createAnnotation();

    /** Called with both end points (view coordinates) when the line is constrained (shift held). */
    public void constrainLinePoints(PointF start, PointF end) {}

    protected void addDrawingHelper(ResizeGuideRenderer helper) { drawingHelpers.add(helper); }

    /** Line tools snap to the smart guides' angles; box tools only through their drawing helpers. */
    protected boolean usesSmartGuides() { return true; }

    /** Measurement tools snap their points to the page's drawn lines. */
    protected boolean snapsToPageContent() {
        return getAnnotationTool().name().startsWith("MEASUREMENT_");
    }

    protected boolean hasBorder() { return handler.getBorderStylePreset().hasBorder(); }

    @Override
    public AnnotationTool getAnnotationTool() { return getTool(); }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() { return variant; }

    @Override
    public AnnotationGroup getAnnotationGroup() { return getAnnotationsType(); }

    @Override
    public void attach(PageView pageView) {
        this.pageView = pageView;
        smartGuides = new SmartGuides(pageView.getContext());
        smartGuides.setEnabled(true);
        handler.activateModeHandler(this);
    }

    @Override
    public boolean onExit() {
        handler.removeModeHandler(this);
        pageView = null;
        start = null;
        shape = null;
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (shape != null) shape.drawShape(canvas, strokePaint, fillPaint);
        if (smartGuides != null) smartGuides.draw(canvas, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()));
        for (ResizeGuideRenderer helper : drawingHelpers) helper.draw(canvas);
    }

    /** Snaps the point: smart guides (angles around the start), then the drawing helpers. */
    private PointF snap(PointF point) {
        PointF snapped = point;
        if (usesSmartGuides()) {
            smartGuides.updateGuides(start, point);
            snapped = smartGuides.snapTo(point);
        }
        for (ResizeGuideRenderer helper : drawingHelpers) snapped = helper.snapToGuide(start.x, start.y, snapped, 1f);
        if (snapper != null) snapped = snapper.snapViewPoint(snapped);
        return new PointF(snapped.x, snapped.y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageView == null) return false;
        PointF point = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pageView.getPdfToViewTransformation(pdfToView);
                if (snapsToPageContent()) {
                    snapper = new MeasurementSnapper(pageView.getContext(), pageView.getState().getPageIndex(),
                            (InternalDocument) handler.getFragment().getDocument(), pdfToView,
                            com.pspdfkit.preferences.PSPDFKitPreferences.get(pageView.getContext()));
                    snapper.updateMatrix(pdfToView);
                    point = snapper.snapViewPoint(point);
                }
                start = point;
                shape = createAnnotation();
                // The page is shown unzoomed here: view points are the shape's unscaled points.
                shape.hitTest(1f, pdfToView);
                shape.addPoint(new PointF(point.x, point.y), pdfToView, 1f);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (start == null) return false;
                point = snap(point);
                if ((event.getMetaState() & KeyEvent.META_SHIFT_ON) != 0) constrainLinePoints(start, point);
                boolean dragged = Math.hypot(point.x - start.x, point.y - start.y)
                        >= ViewConfiguration.get(pageView.getContext()).getScaledTouchSlop();
                if (dragged) {
                    shape.addPoint(point, pdfToView, 1f);
                    onLineDrawn(start, point);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap without a drag draws nothing.
                    if (dragged) finishShape();
                    reset();
                }
                pageView.invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                reset();
                return true;
            default:
                return false;
        }
    }

    private void reset() {
        start = null;
        snapper = null;
        shape = null;
        smartGuides.reset();
        for (ResizeGuideRenderer helper : drawingHelpers) helper.reset();
    }

    private void finishShape() {
        Annotation annotation = shape.createAnnotation(pageView.getState().getPageIndex(), pdfToView, 1f);
        if (annotation != null) handler.getFragment().addAnnotationToPage(annotation, false);
    }
}
