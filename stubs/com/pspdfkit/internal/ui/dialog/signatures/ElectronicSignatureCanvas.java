// Stand-in for the SDK's signature canvas: a view the user draws strokes on with a finger, in the
// ink colour, keeping each stroke's points; its listener is kept for the dialog.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class ElectronicSignatureCanvas extends View {
    /** Told of the canvas' drawing by the dialog that shows it. */
    public interface CanvasListener {}

    private final Path strokes = new Path();
    private final List<List<PointF>> lines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CanvasListener listener;
    private int strokeCount;
    private Runnable onStrokeFinished;

    protected ElectronicSignatureCanvas(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setListener(CanvasListener listener) { this.listener = listener; }

    public void setInkColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public int getInkColor() { return paint.getColor(); }

    /** How many strokes were drawn (0: the canvas is empty). */
    public int getStrokeCount() { return strokeCount; }

    /** The points of each stroke, in the canvas' pixels. */
    public List<List<PointF>> getLines() { return lines; }

    /** Runs each time a stroke is finished. */
    public void setOnStrokeFinished(Runnable onStrokeFinished) { this.onStrokeFinished = onStrokeFinished; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            strokes.moveTo(event.getX(), event.getY());
            lines.add(new ArrayList<>());
        } else {
            if (lines.isEmpty()) return false;
            strokes.lineTo(event.getX(), event.getY());
        }
        lines.get(lines.size() - 1).add(new PointF(event.getX(), event.getY()));
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            strokeCount++;
            if (onStrokeFinished != null) onStrokeFinished.run();
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(strokes, paint);
    }
}
