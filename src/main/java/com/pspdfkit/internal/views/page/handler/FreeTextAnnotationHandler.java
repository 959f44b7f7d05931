/*
 * Creates free-text and callout annotations on a page with a single tap. attach stores the page
 * view and document, registers settings, deselection and document listeners, and activates the
 * handler. While an annotation is pending, touches go first to the page editor; otherwise they go
 * to a gesture detector. Its confirmed single tap ends pending edits on every free-text handler
 * and places a new annotation at the tap. The new annotation is sized, clamped to the page, styled
 * from the creation handler's current settings and added to the page. Later settings changes
 * restyle it until it is deselected, discarded, or its page leaves view; onCancel, onDismiss and
 * onExit unregister the listeners.
 */
package com.pspdfkit.internal.views.page.handler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.FreeTextAnnotation;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.configuration.AnnotationTextResizingConfiguration;
import com.pspdfkit.annotations.configuration.FreeTextAnnotationConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.utilities.FreeTextLayoutKt;
import com.pspdfkit.internal.utilities.GraphicsUtils;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.listeners.SimpleDocumentListener;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;
import com.pspdfkit.utils.FreeTextAnnotationUtils;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The handler receives settings-change and deselection events only between attach, which registers
 * it, and removeListeners, which unregisters it.
 */
public class FreeTextAnnotationHandler implements PageModeHandler, AnnotationManager.OnAnnotationCreationModeSettingsChangeListener, AnnotationManager.OnAnnotationDeselectedListener {
    private final Context context;
    /**
     * The annotation this handler placed and still manages; it is null before the first tap and
     * after deselection or discard, and settings changes, touch routing and discard all check it.
     */
    private FreeTextAnnotation freeTextAnnotation;
    private final GestureDetector gestureDetector;
    private final AnnotationCreationHandler handler;
    private PdfDocument document;
    private DocumentListener documentListener;
    private PageView pageView;
    private final AnnotationTool tool;
    /**
     * Raw screen position of the last down event, compared with the confirmed tap to reject moved
     * touches; it is null until a down arrives and after a cancel.
     */
    private Point touchPoint;
    private final AnnotationToolVariant variant;

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public boolean onDown(MotionEvent motionEvent) {
            FreeTextAnnotationHandler.this.touchPoint = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
            return true;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            FreeTextAnnotationHandler freeTextAnnotationHandler = FreeTextAnnotationHandler.this;
            Point point = freeTextAnnotationHandler.touchPoint;
            // With no recorded down, or when isTouchMoved reports that the finger travelled too
            // far, the tap is left unhandled and nothing is placed.
            if (point == null || ViewUtils.isTouchMoved(freeTextAnnotationHandler.context, point.x, point.y, (int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                return false;
            }
            // Only the handler that received the tap keeps its pending annotation selected.
            Iterator<PageModeHandler> it = FreeTextAnnotationHandler.this.handler.getModeHandlers().iterator();
            while (it.hasNext()) {
                // Every free-text handler, including this one, finishes its pending edit before
                // the new annotation is placed; handlers with nothing pending return at once.
                PageModeHandler next = it.next();
                if (next instanceof FreeTextAnnotationHandler) {
                    ((FreeTextAnnotationHandler) next).discardAnnotation(next == FreeTextAnnotationHandler.this);
                }
            }
            FreeTextAnnotationHandler freeTextAnnotationHandler2 = FreeTextAnnotationHandler.this;
            // View-local coordinates are used here, unlike the raw ones kept for the move check,
            // because placeAnnotation maps them through the page's PDF-to-view matrix.
            freeTextAnnotationHandler2.placeAnnotation(motionEvent.getX(), motionEvent.getY());
            return true;
        }

        // The argument is ignored; delegates to the no-argument constructor.
        public GestureListener(int ignored) {
            this();
        }
    }

    public FreeTextAnnotationHandler(AnnotationCreationHandler annotationCreationHandler, AnnotationTool annotationTool, AnnotationToolVariant annotationToolVariant) {
        this.handler = annotationCreationHandler;
        this.variant = annotationToolVariant;
        this.context = annotationCreationHandler.getEditorContext();
        this.tool = annotationTool;
        this.gestureDetector = new GestureDetector(annotationCreationHandler.getEditorContext(), new GestureListener(0));
    }

    @Override
    public AnnotationTool getAnnotationTool() {
        return this.tool;
    }

    @Override
    public AnnotationGroup getAnnotationGroup() {
        // FREETEXT_CALLOUT maps to the callout group; any other tool passed to the constructor
        // maps to the plain free-text group.
        return this.tool == AnnotationTool.FREETEXT_CALLOUT ? AnnotationGroup.FREETEXT_CALLOUT_ANNOTATIONS : AnnotationGroup.FREETEXT_ANNOTATIONS;
    }

    public boolean onDismiss() {
        removeListeners();
        // Removal is scheduled rather than immediate, unlike onExit.
        this.handler.scheduleModeHandlerRemoval(this);
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override // com.pspdfkit.ui.special_mode.manager.AnnotationManager.OnAnnotationCreationModeSettingsChangeListener
    public void onAnnotationCreationModeSettingsChange(AnnotationCreationController annotationCreationController) {
        FreeTextAnnotation freeTextAnnotation = this.freeTextAnnotation;
        if (freeTextAnnotation != null) {
            // Only colour, text size, fill and alpha follow settings changes; the font, border and
            // line end set at placement stay as they were.
            freeTextAnnotation.setColor(annotationCreationController.getColor());
            this.freeTextAnnotation.setTextSize(annotationCreationController.getTextSize());
            this.freeTextAnnotation.setFillColor(annotationCreationController.getFillColor());
            this.freeTextAnnotation.setAlpha(annotationCreationController.getAlpha());
            // The refresh makes the page editor redraw the restyled annotation.
            this.pageView.getPageEditor().refresh();
        }
    }

    public boolean onCancel() {
        // Unregisters listeners but leaves the handler registered with the creation handler and
        // leaves any pending annotation alone.
        removeListeners();
        return false;
    }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() {
        return this.variant;
    }

    @Override
    public boolean onExit() {
        onCancel();
        // Here removal is immediate, and it runs only after onCancel has unregistered every
        // listener.
        this.handler.removeModeHandler(this);
        return false;
    }

    @Override // com.pspdfkit.ui.special_mode.manager.AnnotationManager.OnAnnotationDeselectedListener
    public void onAnnotationDeselected(Annotation annotation, boolean z) {
        // The check compares references, so only the exact annotation this handler placed is
        // forgotten; the boolean is ignored.
        if (annotation == this.freeTextAnnotation) {
            this.freeTextAnnotation = null;
        }
    }

    @Override
    public void attach(PageView parentView) {
        this.pageView = parentView;
        // placeAnnotation returns early while the document is null, so taps that arrive before
        // attach place nothing.
        this.document = parentView.getState().getDocument();
        this.handler.getAnnotationEventDispatcher().addOnAnnotationCreationModeSettingsChangeListener(this);
        this.handler.getAnnotationEventDispatcher().addOnAnnotationDeselectedListener(this);
        this.handler.activateModeHandler(this);
        this.documentListener = new SimpleDocumentListener() {
            @Override // com.pspdfkit.listeners.SimpleDocumentListener, com.pspdfkit.listeners.DocumentListener
            public void onPageChanged(PdfDocument pdfDocument, int pageIndex) {
                // The annotation is discarded only when the new page is a different page and this
                // page view has no visible area; false means it is not kept selected.
                if (pageIndex != FreeTextAnnotationHandler.this.pageView.getState().getPageIndex() && !FreeTextAnnotationHandler.this.pageView.getLocalVisibleRect(new Rect())) {
                    FreeTextAnnotationHandler.this.discardAnnotation(false);
                }
            }
        };
        this.handler.getFragment().addDocumentListener(this.documentListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // ACTION_CANCEL
        if (motionEvent.getAction() == 3) {
            this.touchPoint = null;
        }
        // While an annotation is pending, the page editor sees the event first and the detector
        // gets only the events it does not consume; with nothing pending, the detector gets every
        // event.
        return (this.freeTextAnnotation == null || !this.pageView.getPageEditor().handleTouchEvent(motionEvent)) ? this.gestureDetector.onTouchEvent(motionEvent) : true;
    }

    private void placeAnnotation(float x, float y) {
        if (this.document == null) {
            return;
        }
        Matrix matrix = this.pageView.getPdfToViewTransformation((Matrix) null);
        float borderedTextSize = FreeTextLayoutKt.getBorderedTextSize(this.handler.getThickness(), this.handler.getTextSize());
        // The box side is 80 dp scaled by the current zoom and unmapped into PDF units, raised to
        // the bordered text size if that is larger; for example, an unmapped 60 and a bordered
        // text size of 72 give a side of 72.
        float fMax = Math.max(borderedTextSize, MatrixPointUtils.unmapScale(ViewUtils.dpToPx(this.pageView.getContext(), 80) * this.pageView.getState().getZoomScale(), matrix));
        PointF pointF = new PointF(x, y);
        MatrixPointUtils.unmapPoint(pointF, matrix);
        // PDF space grows upward, so the box extends right and down from the tap with top above
        // bottom, and the page bounds below use the same order.
        RectF rectF = new RectF(pointF.x, pointF.y, pointF.x + fMax, pointF.y - fMax);
        Size pageSize = this.document.getPageSize(this.pageView.getState().getPageIndex());
        GraphicsUtils.clampRectWithinBounds(rectF, new RectF(0.0f, pageSize.height, pageSize.width, 0.0f));
        this.pageView.getParentView().scrollToRect(rectF, this.pageView.getState().getPageIndex(), 200L, false);
        this.freeTextAnnotation = new FreeTextAnnotation(this.pageView.getState().getPageIndex(), rectF, "");
        // The style goes on first, so the explicit setters that follow override colour, text size,
        // fill and alpha with the creation handler's current values.
        this.handler.applyStyleToAnnotation(this.freeTextAnnotation);
        this.freeTextAnnotation.setColor(this.handler.getColor());
        this.freeTextAnnotation.setTextSize(this.handler.getTextSize());
        this.freeTextAnnotation.setFillColor(this.handler.getFillColor());
        this.freeTextAnnotation.setAlpha(this.handler.getAlpha());
        BorderStylePreset borderStylePreset = this.handler.getBorderStylePreset();
        this.freeTextAnnotation.setBorderStyle(borderStylePreset.getBorderStyle());
        this.freeTextAnnotation.setBorderEffect(borderStylePreset.getBorderEffect());
        this.freeTextAnnotation.setBorderEffectIntensity(borderStylePreset.getBorderEffectIntensity());
        this.freeTextAnnotation.setBorderDashArray(borderStylePreset.getDashArray());
        // A bordered preset uses the current thickness as border width; otherwise the width is
        // fixed at 1.
        if (borderStylePreset.hasBorder()) {
            this.freeTextAnnotation.setBorderWidth(this.handler.getThickness());
        } else {
            this.freeTextAnnotation.setBorderWidth(1.0f);
        }
        this.freeTextAnnotation.setFontName(this.handler.getFont().getName());
        if (this.tool == AnnotationTool.FREETEXT_CALLOUT) {
            this.freeTextAnnotation.setIntent(FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT);
            // Only the first value of the configured line-end pair is used.
            this.freeTextAnnotation.setLineEnd((LineEndType) this.handler.getLineEnds().first);
            FreeTextLayoutKt.applyScaleModes(this.freeTextAnnotation, pageSize, FreeTextAnnotationUtils.ScaleMode.SCALE, FreeTextAnnotationUtils.ScaleMode.SCALE, null);
            RectF boundingBox = this.freeTextAnnotation.getBoundingBox(rectF);
            // The callout starts to the left of the text box; the remaining points are computed afterwards.
            ArrayList<PointF> arrayList = new ArrayList<>();
            // For example, a box with left 60 and centerY 40 gives the point (0, 0), because both
            // coordinates are clamped at zero.
            arrayList.add(new PointF(Math.max(0.0f, boundingBox.left - 100.0f), Math.max(0.0f, boundingBox.centerY() - 50.0f)));
            arrayList.add(new PointF());
            arrayList.add(new PointF());
            this.freeTextAnnotation.setCallOutPoints(arrayList);
            FreeTextLayoutKt.updateCalloutPoints(this.freeTextAnnotation);
        } else {
            // Plain free text takes its resizing from the configuration for this tool and variant.
            // Horizontal resizing scales both modes, and vertical-only resizing passes FIXED then
            // SCALE. With no configuration, or with neither flag set, no scale modes are applied.
            AnnotationTextResizingConfiguration annotationTextResizingConfiguration = (FreeTextAnnotationConfiguration) this.handler.getFragment().getAnnotationConfiguration().get(this.tool, this.variant, FreeTextAnnotationConfiguration.class);
            this.freeTextAnnotation.setRotation(0);
            if (annotationTextResizingConfiguration != null) {
                if (annotationTextResizingConfiguration.isHorizontalResizingEnabled()) {
                    FreeTextAnnotation freeTextAnnotation = this.freeTextAnnotation;
                    FreeTextAnnotationUtils.ScaleMode scaleMode = FreeTextAnnotationUtils.ScaleMode.SCALE;
                    FreeTextLayoutKt.applyScaleModes(freeTextAnnotation, pageSize, scaleMode, scaleMode, null);
                } else if (annotationTextResizingConfiguration.isVerticalResizingEnabled()) {
                    FreeTextLayoutKt.applyScaleModes(this.freeTextAnnotation, pageSize, FreeTextAnnotationUtils.ScaleMode.FIXED, FreeTextAnnotationUtils.ScaleMode.SCALE, null);
                }
            }
        }
        FreeTextAnnotation freeTextAnnotation2 = this.freeTextAnnotation;
        // The annotation is added to the page only after every property has been set.
        this.handler.getFragment().addAnnotationToPage(freeTextAnnotation2, true);
    }

    private void removeListeners() {
        this.handler.getAnnotationEventDispatcher().removeOnAnnotationCreationModeSettingsChangeListener(this);
        this.handler.getAnnotationEventDispatcher().removeOnAnnotationDeselectedListener(this);
        // The document listener exists only after attach; before that, only the dispatcher
        // listeners are removed.
        if (this.documentListener != null) {
            this.handler.getFragment().removeDocumentListener(this.documentListener);
        }
    }

    public void onMatrixChanged(Matrix matrix) {
    }

    public void discardAnnotation(boolean z) {
        // Returning at once when nothing is pending lets the tap loop call this on every free-text
        // handler.
        if (this.freeTextAnnotation == null) {
            return;
        }
        // The flag is passed straight to finishEditing, and the reference is cleared afterwards so
        // later settings changes and touches no longer target the annotation.
        this.pageView.getPageEditor().finishEditing(false, z);
        this.freeTextAnnotation = null;
    }
}
