/*
 * Animates the document's zoom toward a target level by posting a frame callback on the
 * DocumentView roughly every 8 ms. Each frame passes the manager the ratio from the last applied
 * zoom to the new one, not an absolute level. The final frame also sets the exact target level.
 * startZoomAnimation zooms about a given pivot. animateToRect computes the target zoom and pivot
 * that fit a page rectangle into the visible rectangle. The animating flag is the only thing that
 * stops frames; cancel clears it and each posted frame checks it first.
 */
package com.pspdfkit.internal.views.utils;

import android.graphics.RectF;

import com.pspdfkit.internal.utilities.GeometryUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.ViewStateManager;
import util.ComposeNodeHelper;

public class ZoomAnimator {
    private final DocumentView documentView;
    private final ViewStateManager pageManager;

    /**
     * Cleared when the last frame runs or on cancel; a posted frame that finds it false returns at
     * once.
     */
    private boolean animating = false;
    private long duration;
    private long startTime;
    /**
     * Sampled at the end of each frame, so a frame's progress uses the time taken after the
     * previous frame.
     */
    private long currentTime;
    private float pivotX;
    private float pivotY;
    private float startZoom;
    private float targetZoom;
    /**
     * The zoom level last passed to the manager; each frame divides by it to get the relative
     * step.
     */
    private float currentZoom;

    /**
     * Created only when duration is positive; a zero or negative duration finishes synchronously
     * without posting anything.
     */
    private Runnable frameCallback;

    public ZoomAnimator(final DocumentView documentView, final ViewStateManager pageManager) {
        this.documentView = documentView;
        this.pageManager = pageManager;
    }

    public static void runAnimationFrame(final ZoomAnimator zoomAnimator) {
        zoomAnimator.animateFrame();
    }

    private void animateFrame() {
        if (!animating) {
            return;
        }

        // A non-positive duration gives 1, which goes straight to the final branch. For example,
        // duration 200 with 100 ms elapsed gives 0.5.
        final float percent = duration > 0 ? (float) (currentTime - startTime) / duration : 1f;

        final float currentZoomLevel;

        // If the percentage reaches 1 stop the animation - the animation is done
        if (percent < 1f) {
            // Interpolate between target and start zoom level
            currentZoomLevel = ComposeNodeHelper.interpolate(targetZoom, startZoom, percent, startZoom);
            // Update the zoom level in the view state manager
            pageManager.canZoomTo(currentZoomLevel / currentZoom, pivotX, pivotY);
            // Keeps the next frame's ratio relative to what was just applied. With this line
            // removed, each step would compound on the start level.
            currentZoom = currentZoomLevel;
            currentTime = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
            // Animate the next frame
            documentView.postOnAnimationDelayed(frameCallback, 1000 / 120);
        } else {
            // Applies the remaining ratio, for example 2 / 1.5 ≈ 1.333 when the last frame left
            // 1.5 and the target is 2. The exact target level is then also set directly.
            pageManager.canZoomTo(targetZoom / currentZoom, pivotX, pivotY);
            pageManager.setZoomLevel(targetZoom);
            animating = false;
        }
    }

    public boolean isFinished() {
        return !animating;
    }

    /**
     * Computes position of the focus on the axis given InnerSegment, OuterSegment and area before transition
     */
    public static int computeFocusOffset(int innerStart, int innerEnd, int outerStart, int outerEnd) {
        // Finds the point that stays fixed when the inner segment is scaled onto the outer one.
        // For inner 40..60 and outer 0..100 the divisor is 60 - 140 = -80, the product term is
        // -4000, and the result is 50. Equal lengths leave no fixed point, so the midpoint of the
        // inner segment is used instead. Integer division truncates.
        final int endMinusStart = (innerEnd + outerStart) - (innerStart + outerEnd);
        if (endMinusStart != 0) {
            return (innerEnd * outerStart - innerStart * outerEnd) / endMinusStart;
        } else {
            return (innerStart + innerEnd) / 2;
        }
    }

    public void startZoomAnimation(float pivotX, float pivotY, float currentZoom, float desiredZoom, long duration) {
        // Clears any earlier animation before the fields are overwritten.
        cancel();
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.currentZoom = currentZoom;
        // The start and the last applied level begin equal, so the first frame's ratio is measured
        // from the caller's zoom.
        startZoom = currentZoom;
        targetZoom = desiredZoom;
        this.duration = duration;
        pageManager.canScrollBy(currentZoom, pivotX, pivotY);
        currentTime = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
        startTime = currentTime;
        animating = true;
        if (this.duration > 0) {
            frameCallback = () -> runAnimationFrame(this);
            // 1000 / 120 is integer division, giving an 8 ms delay between frames.
            documentView.postOnAnimationDelayed(frameCallback, 1000 / 120);
        } else {
            animateFrame();
        }
    }

    public void animateToRect(RectF visibleRect, RectF pageRect, float currentZoom, long duration) {
        cancel();
        // Compute scale factor we need to apply to the current zoom level
        float scale = Math.min(visibleRect.width() / pageRect.width(), visibleRect.height() / pageRect.height());
        // Compute target zoom level
        targetZoom = currentZoom * scale;
        // Clamp the zoom level between minimum and maximum
        targetZoom = GeometryUtils.clamp(targetZoom, pageManager.getMaximumZoom(), pageManager.getZoom());

        // If the currentZoomLevel is close to the target then don't animate
        final boolean noAnimation = Math.abs(currentZoom - targetZoom) < 0.001f;

        // Compute the effective scale for width & height
        final float effectiveScale = targetZoom / currentZoom;

        // Compute the adjustment to the page rect
        final float deltaWidth = visibleRect.width() / effectiveScale - pageRect.width();
        // The page rectangle grows until its size times the zoom step matches the visible area. In
        // that example, deltaWidth is 1000/2 - 500 = 0 and deltaHeight is 2000/2 - 500 = 500.
        final float deltaHeight = visibleRect.height() / effectiveScale - pageRect.height();
        // This changes the caller's RectF in place, centring the growth on both sides: 250 above
        // and below in the example.
        pageRect.left -= deltaWidth / 2.0f;
        pageRect.right += deltaWidth / 2.0f;
        pageRect.top -= deltaHeight / 2.0f;
        pageRect.bottom += deltaHeight / 2.0f;

        // The pivot is the point the grown page rectangle and the visible rectangle share once one
        // is scaled onto the other, taken on each axis after truncating to int.
        pivotX = computeFocusOffset((int) pageRect.left, (int) pageRect.right,
                (int) visibleRect.left, (int) visibleRect.right);
        pivotY = computeFocusOffset((int) pageRect.top, (int) pageRect.bottom,
                (int) visibleRect.top, (int) visibleRect.bottom);

        this.currentZoom = currentZoom;
        startZoom = currentZoom;
        this.duration = duration;

        // If the new scaling differs more than a subpixel then animate
        if (noAnimation) {
            // When the zoom barely changes, only the page position moves, to the centre of the
            // grown rectangle, and the duration is passed along as a scroll time.
            pageManager.setPagePosition((int) ((pageRect.left + pageRect.right) / 2.0f), (int) ((pageRect.top + pageRect.bottom) / 2.0f), (int) duration);
            animating = false;
        } else {
            pageManager.canScrollBy(currentZoom, pivotX, pivotY);
            startTime = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
            currentTime = startTime;
            animating = true;
            if (this.duration > 0) {
                frameCallback = () -> runAnimationFrame(this);
                documentView.postOnAnimationDelayed(frameCallback, 1000 / 120);
            } else {
                animateFrame();
            }
        }
    }

    /**
     * Only clears the flag. Frames already posted stay queued and exit when they see it false.
     */
    public void cancel() {
        animating = false;
    }
}
