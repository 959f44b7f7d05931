/*
 * Text drawing helpers: a decoration test on a TextStyle, a loop that paints a group's paragraphs
 * stacked top to bottom on one canvas, and alpha clamping for a TextPaint. They share no state,
 * and defaultStyle is a constant false BooleanState.
 */
package ui.style;

import text.ParagraphGroup;
import text.ParagraphItem;
import text.ParagraphStyle;
import text.TextDecoration;
import text.TextDecorationSpec;
import text.TextStyle;

import android.text.TextPaint;

import fonts.FontLoader;

import java.util.ArrayList;

import graphics.Canvas;
import graphics.DrawParams;
import graphics.PaintOptions;

import render.FontResolver;

public abstract class ParagraphPainter {
    public static final BooleanState defaultStyle = new BooleanState(false);

    public static final boolean isNotStrikethrough(TextStyle textStyle) {
        TextDecorationSpec textDecorationSpec;
        ParagraphStyle paragraphStyle = textStyle.paragraphStyle;
        TextDecoration textDecoration = null;
        // A missing paragraph style or decoration spec leaves textDecoration null, which makes the
        // result true.
        if (!(paragraphStyle == null || (textDecorationSpec = paragraphStyle.decoration) == null)) {
            textDecoration = new TextDecoration(textDecorationSpec.value);
        }
        // The result is false only when the decoration type is exactly 1.
        return !(textDecoration != null && textDecoration.type == 1);
    }

    public static final void paintParagraphs(ParagraphGroup paragraphGroup, Canvas canvas, DrawParams drawParams, float f, PaintOptions paintOptions, FontLoader fontLoader, FontResolver fontResolver, int i) {
        ArrayList arrayList = paragraphGroup.paragraphs;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ParagraphItem paragraphItem = (ParagraphItem) arrayList.get(i2);
            // Each layout paints at the current origin, then the canvas moves down by that
            // layout's height so the next paragraph starts below it; after the loop the canvas
            // stays shifted by the total height.
            paragraphItem.layout.paint(canvas, drawParams, f, paintOptions, fontLoader, fontResolver, i);
            canvas.translate(0.0f, paragraphItem.layout.height());
        }
    }

    public static final void setTextAlpha(TextPaint textPaint, float f) {
        // A NaN value leaves the paint's alpha unchanged.
        if (!Float.isNaN(f)) {
            if (f < 0.0f) {
                f = 0.0f;
            }
            float f2 = (float) 1;
            if (f <= f2) {
                f2 = f;
            }
            // The value is clamped to 0..1 and then scaled to 0..255: 0.5 gives round(127.5) =
            // 128, 1.7 gives 255 and -0.2 gives 0.
            textPaint.setAlpha(Math.round(f2 * ((float) 255)));
        }
    }
}
