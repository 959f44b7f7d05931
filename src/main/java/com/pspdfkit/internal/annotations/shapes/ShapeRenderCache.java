package com.pspdfkit.internal.annotations.shapes;

import rxandroid.UiSchedulers;

import rxcompletable.CompletionEmitter;

import rxcompletable.EmitterCompletable;

import io.reactivex.rxjava3.disposables.Disposable;

import rxobservable.TimerObservable;

import rxoperators.CombinedSingle;

import rxschedulers.SchedulersHolder;

import rxsingles.ActionSingle;

import rxsingles.ConsumingSingle;

import rxsingles.NoResultSingle;

import rxsingles.ScheduledSingle;

import rxsources.CallableSingle;

import app.dispatch2.DispatchingRunnable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.FeatureFlags;
import com.pspdfkit.internal.utilities.GeometryUtils;
import com.pspdfkit.internal.utilities.GraphicsUtils;
import com.pspdfkit.internal.utilities.recycler.Recyclable;
import com.pspdfkit.internal.utilities.rx.DisposableResultObserver;
import com.pspdfkit.internal.utilities.threading.DisposablesKt;
import com.pspdfkit.internal.utilities.threading.PriorityThreadPool;

import io.reactivex.rxjava3.core.u_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The RenderCache is a class that handles creation and
 * storage of pre-rendered Bitmaps of {@link AnnotationShape}s.
 */
public final class ShapeRenderCache implements Recyclable {

    private final Matrix matrix = new Matrix();
    private final Paint fillPaint;
    private final Paint borderPaint;

    @NonNull
    private final PriorityThreadPool renderExecutor;

    @Nullable
    private Disposable renderTask;

    private boolean ready = false;

    @Nullable
    private Bitmap bitmap = null;

    @NonNull
    private Rect bounds = new Rect();

    @NonNull
    private final Canvas canvas = new Canvas();

    /**
     * Create a new RenderCache for rendering multiple shapes in a single Canvas.
     *
     * @param fillPaint The primary paint passed to each shape when drawing.
     * @param borderPaint The optional secondary paint passed to each shape when drawing.
     */
    public ShapeRenderCache(@NonNull Paint fillPaint, @Nullable Paint borderPaint) {
        // The paints are copied so later changes by the caller do not affect a render already
        // running on the background thread.
        this.fillPaint = new Paint(fillPaint);
        this.borderPaint = borderPaint != null ? new Paint(borderPaint) : null;
        // A single thread keeps renders strictly ordered; a newer render never races an older one
        // on the shared canvas and bitmap.
        this.renderExecutor = FeatureFlags.getThreadPoolProvider().createThreadPool("pspdfkit-shape-render", 1);
    }

    /** Stores the rendered bitmap; used as the success consumer of the render task. */
    public static void storeBitmapSafely(
        ShapeRenderCache cache, List shapes, Rect renderBounds, Bitmap bitmap) {
        try {
            cache.storeBitmap(shapes, renderBounds, bitmap);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the checked Throwable unchanged, so the static consumer can
            // satisfy an interface that declares no checked exception.
            throw sneakyThrow(throwable);
        }
    }

    /** Resets the shapes that were not rendered; used as the final action of the render task. */
    public static void cancelPendingSafely(ArrayList shapes) {
        try {
            cancelPending(shapes);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void finalize() throws Throwable {
        // The executor thread is released when the cache is collected, since nothing else shuts it
        // down.
        renderExecutor.shutdown();
        super.finalize();
    }

    @Override
    public void recycle() {
        // The render is cancelled before the bitmap is recycled so no running task keeps drawing
        // into or storing a recycled bitmap.
        cancelRender();

        synchronized (this) {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }

    /**
     * Create the task that renders a bitmap of multiple shapes on a background thread.
     *
     * @param rect The area where the bitmap can be drawn.
     * @param shapes The list of shapes to render.
     * @param pageMatrix The current matrix of the page.
     * @param scrollDistance The value passed to each shape before it is drawn.
     * @param maxDurationMs The duration in milliseconds used for the render timer.
     * @param emitter The completable thats emitter should be completed when rendering is complete.
     */
    private void startRender(
        Rect rect,
        @NonNull List<? extends AnnotationShape> shapes,
        Matrix pageMatrix,
        float scrollDistance,
        long maxDurationMs,
        @NonNull io.reactivex.rxjava3.core.b_2 emitter)
        throws Throwable {
        // Cancel any old running operations.
        cancelRender();

        u_2<Bitmap> task = prepareRender(rect, shapes, pageMatrix, scrollDistance, maxDurationMs);
        RenderObserver observer = new RenderObserver(this, emitter);
        // The observer is stored only after subscribing; cancelRender above disposes the previous
        // observer first, so at most one render task is live.
        task.m(observer);
        renderTask = observer;
    }

    /**
     * Asynchronously create a bitmap with all of the shapes rendered in it and
     * store the bitmap in this cache.
     *
     * @param rect The area where the bitmap can be drawn.
     * @param shapes The list of shapes to render.
     * @param pageMatrix The current matrix of the page.
     * @param scrollDistance The value passed to each shape before it is drawn.
     * @param maxDurationMs The duration in milliseconds used for the render timer.
     */
    @NonNull
    public io.reactivex.rxjava3.core.a_2 render(
        Rect rect,
        @NonNull List<? extends AnnotationShape> shapes,
        Matrix pageMatrix,
        float scrollDistance,
        long maxDurationMs) {
        io.reactivex.rxjava3.core.d_2 emitterAction = emitter ->
            startRender(rect, shapes, pageMatrix, scrollDistance, maxDurationMs, emitter);
        // Rendering starts only when the returned completable is subscribed, not when render is
        // called.
        return new EmitterCompletable(0, emitterAction);
    }

    @NonNull
    public Rect getBounds() {
        return bounds;
    }

    /**
     * Get a new rx task that will render all the shapes in the cache to a bitmap.
     *
     * @param rect The area where the bitmap can be drawn.
     * @param shapes The list of shapes to render.
     * @param pageMatrix The current matrix of the page.
     */
    private u_2<Bitmap> prepareRender(
        @NonNull Rect rect,
        @NonNull List<? extends AnnotationShape> shapes,
        Matrix pageMatrix,
        float scrollDistance,
        long maxDurationMs) {
        // With no shapes or an empty area nothing is drawn, but the bounds still follow the
        // request and the old bitmap and ready flag are kept.
        if (shapes.size() == 0 || rect.isEmpty()) {
            bounds = new Rect(rect);
            return NoResultSingle.INSTANCE;
        }

        // Clear the cached ready state. The ready flag will be set to true
        // again once the new bitmap has been stored.
        ready = false;

        // Make copies of the inputs for the background task.
        final Rect boundsCopy = new Rect(rect);
        // The list is copied so the caller can change its own list while the background render
        // iterates this one.
        final List<? extends AnnotationShape> shapesCopy = new ArrayList<>(shapes);
        this.matrix.set(pageMatrix);
        final Matrix matrixCopy = new Matrix(pageMatrix);

        // Renders the shapes into a bitmap on the render thread.
        Callable<Bitmap> renderTask = new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                // Find the sample size we want to render at.
                int sampleSize = computeSampleSize(boundsCopy);

                // Calculate the target width and height for the bitmap.
                int targetWidth = boundsCopy.width() / sampleSize;
                int targetHeight = boundsCopy.height() / sampleSize;
                Bitmap localBitmap;
                // The bitmap is taken out of the cache under the cache lock, so recycle() cannot
                // recycle it while it is drawn into, and the field never keeps a recycled bitmap.
                synchronized (ShapeRenderCache.this) {
                    localBitmap = ShapeRenderCache.this.bitmap;
                    ShapeRenderCache.this.bitmap = null;
                }

                // Reuse the old bitmap if it has the target size.
                if (localBitmap == null
                    || localBitmap.getWidth() != targetWidth
                    || localBitmap.getHeight() != targetHeight) {
                    // A bitmap of the wrong size is recycled here on the render thread before the
                    // replacement is created.
                    if (localBitmap != null) {
                        localBitmap.recycle();
                    }
                    localBitmap =
                        Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                    // Only a newly created bitmap is bound to the canvas; a reused bitmap is
                    // already bound and just cleared below.
                    canvas.setBitmap(localBitmap);
                    canvas.setMatrix(null);
                } else {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    canvas.setMatrix(null);
                }

                // Scale and translate are undone by restore so the next render starts with an
                // identity canvas.
                canvas.save();

                // Apply the requested sampleSize.
                if (sampleSize != 1) {
                    float scale = 1f / sampleSize;
                    // Drawing in page coordinates then scaling by 1/sampleSize fits the area into
                    // the smaller bitmap, e.g. a 4000 px wide area with sampleSize 2 fills 2000
                    // px.
                    canvas.scale(scale, scale);
                }

                // The area's top left corner becomes the bitmap origin.
                canvas.translate(-boundsCopy.left, -boundsCopy.top);

                // Draw all shapes that are not in progress (IN_PROGRESS) on the canvas.
                for (AnnotationShape shape : shapesCopy) {
                    // Shapes still being drawn are left out of the cached bitmap.
                    if (shape.getState() != AnnotationShape.RenderState.IN_PROGRESS) {
                        shape.hitTest(scrollDistance, matrixCopy);
                        shape.drawShape(canvas, fillPaint, borderPaint);
                    }
                }

                canvas.restore();
                return localBitmap;
            }
        };

        // Create the render task for rendering the bitmap
        // and on the main thread store the cached items.
        ScheduledSingle render =
            new CallableSingle(2, renderTask).o(this.renderExecutor.getScheduler(5));

        // Combine the render task with a timer.
        TimerObservable scheduler =
            io.reactivex.rxjava3.core.n_2.p(maxDurationMs, TimeUnit.MILLISECONDS, SchedulersHolder.DEFAULT);
        // The result waits for both the render and the timer, then is stored on the main thread.
        ConsumingSingle storeTask = new CombinedSingle(render, scheduler, 3)
            .j(UiSchedulers.mainThread())
            .e(
                new ConsumerAdapter(0, this, shapesCopy, boundsCopy));
        // After the task ends, shapes not marked RENDERED are put back to DONE.
        DispatchingRunnable resetAction = new DispatchingRunnable(7, shapesCopy);
        return new ActionSingle(storeTask, resetAction, 2);
    }

    /**
     * Store the rendered bitmap on the main thread as the last step.
     *
     * @param shapes The shapes that have been rendered.
     * @param renderBounds The bounds the bitmap has been rendered for.
     * @param bitmap The bitmap that has been rendered on the background thread.
     */
    private void storeBitmap(
        @NonNull List<? extends AnnotationShape> shapes,
        @NonNull Rect renderBounds,
        @NonNull Bitmap bitmap)
        throws Throwable {
        // Mark finished shapes as rendered.
        for (AnnotationShape shape : shapes) {
            // Only DONE shapes become RENDERED; shapes that changed state during the render are
            // left as they are.
            if (shape.getState() == AnnotationShape.RenderState.DONE) {
                shape.setState(AnnotationShape.RenderState.RENDERED);
            }
        }

        this.bitmap = bitmap;
        this.bounds = renderBounds;
        // ready is set last, after bitmap and bounds, so hasRenderedBitmap never reports a bitmap
        // with stale bounds.
        this.ready = true;
    }

    /** Set every shape that is not rendered back to DONE. */
    private static void cancelPending(@NonNull final List<? extends AnnotationShape> shapes)
        throws Throwable {
        for (AnnotationShape shape : shapes) {
            if (shape.getState() != AnnotationShape.RenderState.RENDERED) {
                shape.setState(AnnotationShape.RenderState.DONE);
            }
        }
    }

    /** Calculate the best sample size for rendering the bitmap. */
    private int computeSampleSize(@NonNull Rect bounds) {
        int imageWidth = GraphicsUtils.getTargetBitmapSize(bounds.width(), -1, null);
        int imageHeight = GraphicsUtils.getMaxBitmapSize(bounds.height(), -1, null);

        // The scale is how many times the area exceeds the allowed bitmap size per axis, e.g. 5000
        // over a 2048 limit gives 3.
        int widthScale = (int) Math.ceil((float) bounds.width() / (float) imageWidth);
        int heightScale = (int) Math.ceil((float) bounds.height() / (float) imageHeight);
        int scale = (int) Math.max(widthScale, heightScale);
        // Rounding up to a power of two turns a scale of 3 into a sampleSize of 4.
        return GeometryUtils.nextPowerOfTwo(scale);
    }

    /** Signal that the current task to render the bitmap should be cancelled. */
    public void cancelRender() {
        this.ready = false;
        this.renderTask = DisposablesKt.dispose(renderTask);
    }

    /** @return true, if we can render a bitmap to the screen. */
    public boolean hasRenderedBitmap() {
        // The bitmap may have been recycled by a newer render or recycle(), so that is checked as
        // well.
        return ready && bitmap != null && !bitmap.isRecycled();
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Completes the emitter once the bitmap has been rendered. */
    static class RenderObserver
        extends DisposableResultObserver<Bitmap> {
        @NonNull final ShapeRenderCache outer;
        @NonNull final io.reactivex.rxjava3.core.b_2 emitter;

        RenderObserver(
            @NonNull ShapeRenderCache outer, @NonNull io.reactivex.rxjava3.core.b_2 emitter) {
            this.outer = outer;
            this.emitter = emitter;
        }

        @Override
        public void onSuccess(@NonNull Bitmap bitmap) {
            // The finished task is cleared so a later cancelRender has nothing to dispose.
            outer.renderTask = null;
            // The emitter is completed only if neither the observer nor the subscriber has been
            // disposed.
            if (!isDisposed() && !((CompletionEmitter) emitter).isDisposed()) {
                ((CompletionEmitter) emitter).onComplete();
            }
        }
    }
}
