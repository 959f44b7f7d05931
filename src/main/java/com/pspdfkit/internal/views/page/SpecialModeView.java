/*
 * Hosts the handler for the page's current special mode, such as annotation creation, text
 * selection or form editing, plus an optional secondary handler, and draws both over the page in
 * that order. Entering a mode replaces the current handler after giving the old one a chance to
 * exit or switch, then attaches the new one to this view. Annotation-mode entry also pushes the
 * page transformation to the handlers and requests a redraw. Touch events go only to the current
 * handler. The parent must be a PageView, since transformation, readiness and configuration are
 * read from it.
 */
package com.pspdfkit.internal.views.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.internal.annotations.shapes.BoundingShape;
import com.pspdfkit.internal.instant.views.page.InstantCommentMarkerHandler;
import com.pspdfkit.internal.instant.views.page.InstantHighlightCommentHandler;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.specialMode.handler.FormModeDelegate;
import com.pspdfkit.internal.specialMode.handler.TextSelectionController;
import com.pspdfkit.internal.ui.AnnotationDelegate;
import com.pspdfkit.internal.utilities.ContextUtils;
import com.pspdfkit.internal.utilities.recycler.Recyclable;
import com.pspdfkit.internal.views.page.handler.AreaPolygonMeasurementHandler;
import com.pspdfkit.internal.views.page.handler.CameraModeHandler;
import com.pspdfkit.internal.views.page.handler.CircleAnnotationHandler;
import com.pspdfkit.internal.views.page.handler.EraserModeHandler;
import com.pspdfkit.internal.views.page.handler.FormModeHandler;
import com.pspdfkit.internal.views.page.handler.FreeTextAnnotationHandler;
import com.pspdfkit.internal.views.page.handler.HandlerType;
import com.pspdfkit.internal.views.page.handler.HighlightModeHandler;
import com.pspdfkit.internal.views.page.handler.ImageStampAnnotationHandler;
import com.pspdfkit.internal.views.page.handler.InkModeHandler;
import com.pspdfkit.internal.views.page.handler.LineAnnotationHandler;
import com.pspdfkit.internal.views.page.handler.LineMeasurementHandler;
import com.pspdfkit.internal.views.page.handler.MagicInkModeHandler;
import com.pspdfkit.internal.views.page.handler.ModeHandler;
import com.pspdfkit.internal.views.page.handler.MultiSelectionHandler;
import com.pspdfkit.internal.views.page.handler.NoteModeHandler;
import com.pspdfkit.internal.views.page.handler.NoneModeHandler;
import com.pspdfkit.internal.views.page.handler.PageModeHandler;
import com.pspdfkit.internal.views.page.handler.PerimeterMeasurementHandler;
import com.pspdfkit.internal.views.page.handler.PolygonAnnotationHandler;
import com.pspdfkit.internal.views.page.handler.PolylineAnnotationHandler;
import com.pspdfkit.internal.views.page.handler.RedactionModeHandler;
import com.pspdfkit.internal.views.page.handler.ShapeAreaMeasurementHandler;
import com.pspdfkit.internal.views.page.handler.SignatureModeHandler;
import com.pspdfkit.internal.views.page.handler.SoundModeHandler;
import com.pspdfkit.internal.views.page.handler.SquareAnnotationHandler;
import com.pspdfkit.internal.views.page.handler.SquigglyModeHandler;
import com.pspdfkit.internal.views.page.handler.StampAnnotationHandler;
import com.pspdfkit.internal.views.page.handler.StrikeOutModeHandler;
import com.pspdfkit.internal.views.page.handler.TextSelectionModeHandler;
import com.pspdfkit.internal.views.page.handler.UnderlineModeHandler;
import com.pspdfkit.internal.views.page.handler.utils.SpecialModePaints;
import com.pspdfkit.internal.views.page.helpers.AnnotationHitTester;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.utils.PdfLog;

/**
 * View that contains the handlers for special modes.
 */
public class SpecialModeView extends View implements Recyclable {

  private final String logTag = "PSPDF.SpecialModeView";

  /**
   * Looked up from the context once at construction and may be null; a touch-down hides it only
   * when one was found.
   */
  @Nullable private final AnnotationDelegate annotationDelegate;
  /**
   * Only the signature handler receives this hit tester.
   */
  @Nullable private final AnnotationHitTester pageHelper;
  /**
   * Null when no special mode is active; each enter method replaces it, and exitSpecialMode and
   * recycle clear it.
   */
  @Nullable private ModeHandler currentHandler;
  /**
   * Set from outside; it is drawn and given transformations after the current handler but never
   * receives touches, exit or recycle calls here.
   */
  @Nullable private ModeHandler secondaryHandler;

  public SpecialModeView(
      @NonNull Context context, @NonNull AnnotationHitTester annotationHitTester) {
    super(context);
    annotationDelegate = ContextUtils.getAnnotationDelegate(context);
    pageHelper = annotationHitTester;
  }

  /**
   * Replaces the current handler with one built for the tool, unless the same tool and variant are
   * already active.
   */
  public void enterAnnotationMode(
      @NonNull AnnotationTool annotationTool,
      @NonNull AnnotationToolVariant annotationToolVariant,
      @NonNull AnnotationCreationHandler annotationCreationHandler) {

    PdfLog.d(logTag, "Entering annotation creation mode for " + annotationTool + ".");

    if (this.currentHandler != null) {
      // A text-selection handler is exited and cleared through exitSpecialMode instead of being
      // compared by tool and variant.
      if (currentHandler.getType() == HandlerType.TEXT_SELECTION) {
        exitSpecialMode();
      } else if (((PageModeHandler) this.currentHandler).getAnnotationTool().equals(annotationTool)
          && ((PageModeHandler) this.currentHandler)
              .getAnnotationToolVariant()
              .equals(annotationToolVariant)) {
        // Nothing to do.
        return;
      } else if (currentHandler.onSwitchTool()) {
        // When the old handler reports a change on switching, the handlers are refreshed while it
        // is still current; it is then replaced below without an onExit call.
        refreshHandlers();
      }
    }

    // Each call builds a fresh handler; FREETEXT and FREETEXT_CALLOUT share one class that is told
    // the tool, as do the distance and scale-calibration measurement tools.
    switch (annotationTool) {
      case INK:
        currentHandler = new InkModeHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case MAGIC_INK:
        currentHandler = new MagicInkModeHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case ERASER:
        // The eraser takes no variant; it gets fill and border paints built from the creation
        // handler instead.
        currentHandler =
            new EraserModeHandler(
                annotationCreationHandler,
                SpecialModePaints.createFillPaint(annotationCreationHandler),
                SpecialModePaints.createBorderPaint(annotationCreationHandler));
        break;
      case NOTE:
        currentHandler = new NoteModeHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case HIGHLIGHT:
        currentHandler =
            new HighlightModeHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case SQUIGGLY:
        currentHandler = new SquigglyModeHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case UNDERLINE:
        currentHandler =
            new UnderlineModeHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case STRIKEOUT:
        currentHandler =
            new StrikeOutModeHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case FREETEXT:
      case FREETEXT_CALLOUT:
        currentHandler =
            new FreeTextAnnotationHandler(
                annotationCreationHandler, annotationTool, annotationToolVariant);
        break;
      case STAMP:
        currentHandler = new StampAnnotationHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case IMAGE:
        currentHandler =
            new ImageStampAnnotationHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case CAMERA:
        currentHandler = new CameraModeHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case LINE:
        currentHandler = new LineAnnotationHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case SQUARE:
        currentHandler = new SquareAnnotationHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case CIRCLE:
        currentHandler = new CircleAnnotationHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case POLYGON:
        currentHandler = new PolygonAnnotationHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case POLYLINE:
        currentHandler =
            new PolylineAnnotationHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case SIGNATURE:
        currentHandler =
            new SignatureModeHandler(annotationCreationHandler, annotationToolVariant, pageHelper);
        break;
      case REDACTION:
        currentHandler = new RedactionModeHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case SOUND:
        currentHandler = new SoundModeHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case INSTANT_COMMENT_MARKER:
        currentHandler =
            new InstantCommentMarkerHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case INSTANT_HIGHLIGHT_COMMENT:
        currentHandler =
            new InstantHighlightCommentHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case MEASUREMENT_DISTANCE:
      case MEASUREMENT_SCALE_CALIBRATION:
        currentHandler =
            new LineMeasurementHandler(
                annotationCreationHandler, annotationToolVariant, annotationTool);
        break;
      case MEASUREMENT_PERIMETER:
        currentHandler =
            new PerimeterMeasurementHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case MEASUREMENT_AREA_POLYGON:
        currentHandler =
            new AreaPolygonMeasurementHandler(annotationCreationHandler, annotationToolVariant);
        break;
      case MEASUREMENT_AREA_ELLIPSE:
        // Ellipse and rectangle area measurements share one handler class, set apart only by the
        // shape type passed in.
        currentHandler =
            new ShapeAreaMeasurementHandler(
                annotationCreationHandler, annotationToolVariant, BoundingShape.ShapeType.CIRCLE);
        break;
      case MEASUREMENT_AREA_RECT:
        currentHandler =
            new ShapeAreaMeasurementHandler(
                annotationCreationHandler, annotationToolVariant, BoundingShape.ShapeType.SQUARE);
        break;
      case ANNOTATION_MULTI_SELECTION:
        currentHandler = new MultiSelectionHandler(annotationCreationHandler);
        break;
      case NONE:
        currentHandler = new NoneModeHandler(annotationCreationHandler);
        break;
    }
    // The new handler is attached to this view, then given the current page transformation and a
    // redraw; refreshHandlers does nothing until the parent page is ready.
    currentHandler.attach(this);
    refreshHandlers();
  }

  public boolean isSpecialModeActive() {
    // Needs both a handler and the view two levels up, reached through the parent PageView,
    // reporting special mode as enabled; this view must be attached under a PageView that has its
    // own parent.
    return currentHandler != null && getParentView().getParentView().isSpecialModeEnabled();
  }

  public void clearSecondaryHandler() {
    // No redraw is requested here; the cleared handler simply stops being drawn at the next draw.
    secondaryHandler = null;
  }

  /** Passes the parent page view's current transformation to the handlers and redraws. */
  public void refreshHandlers() {
    // Returns early while detached or before the page is ready, so handlers keep their previous
    // transformation until a later call.
    if (getParentView() == null || !getParentView().isPageReady()) {
      return;
    }

    if (currentHandler != null) {
      // Both handlers receive the same transformation taken from the parent page view.
      currentHandler.updateTransformation(getParentView().getTransformation(null));
    }
    if (secondaryHandler != null) {
      secondaryHandler.updateTransformation(getParentView().getTransformation(null));
    }

    // Schedules the redraw for the next animation frame instead of drawing at once.
    postInvalidateOnAnimation();
  }

  public ModeHandler getCurrentMode() {
    return currentHandler;
  }

  public PageView getParentView() {
    // Returns null while detached and throws ClassCastException if the parent is any other kind of
    // view.
    return (PageView) getParent();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (currentHandler != null) {
      // The current handler draws first, so the secondary handler paints on top of it.
      currentHandler.draw(canvas);
    }

    if (secondaryHandler != null) {
      secondaryHandler.draw(canvas);
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // Any touch-down hides the annotation delegate, even when no handler is active.
    if (event.getAction() == MotionEvent.ACTION_DOWN && annotationDelegate != null) {
      annotationDelegate.setVisible(false);
    }
    // Returning false when no handler exists leaves the touch unconsumed for views beneath.
    return currentHandler != null && currentHandler.onTouchEvent(event);
  }

  @Override
  public void recycle() {
    // Works like exitSpecialMode but calls onRecycle instead of onExit; the secondary handler is
    // kept.
    if (currentHandler != null) {
      PdfLog.d(logTag, "Exiting special mode.");
      if (currentHandler.onRecycle()) {
        refreshHandlers();
      }
      currentHandler = null;
    }
  }

  public void setPageModeHandlerViewHolder(
      @androidx.annotation.Nullable ModeHandler pageModeHandler) {
    // Stores the handler without attaching it or refreshing; passing null clears it just as
    // clearSecondaryHandler does.
    this.secondaryHandler = pageModeHandler;
  }

  public void enterTextSelectionMode(
      @NonNull TextSelection selection, @NonNull TextSelectionController controller) {
    if (currentHandler != null) {
      // An active text-selection handler keeps its state and only takes the new selection.
      if (currentHandler instanceof TextSelectionModeHandler) {
        ((TextSelectionModeHandler) currentHandler).updateSelection(selection);
        return;
      } else {
        // The result of onExit is ignored here, unlike in exitSpecialMode, so no refresh follows
        // the old handler's exit.
        currentHandler.onExit();
      }
    }
    // Unlike annotation-mode entry, no refreshHandlers call follows, so this handler is not given
    // a transformation here.
    currentHandler = new TextSelectionModeHandler(selection, controller);
    currentHandler.attach(this);
  }

  public void enterFormMode(@NonNull FormModeDelegate formDelegate) {
    if (currentHandler != null) {
      currentHandler.onExit();
    }
    // The configuration is read from the parent PageView's state, so the view must already be
    // attached to a PageView.
    currentHandler =
        new FormModeHandler(formDelegate, getContext(), getParentView().getState().getConfiguration());
    currentHandler.attach(this);
  }

  public void exitSpecialMode() {
    if (currentHandler != null) {
      PdfLog.d(logTag, "Exiting special mode.");
      // A true result from onExit triggers a refresh while the handler is still current; the mode
      // is cleared afterwards.
      if (currentHandler.onExit()) {
        refreshHandlers();
      }
      currentHandler = null;
    }
  }
}
