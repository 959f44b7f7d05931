// Stands in for a Compose text library's paragraph under a made-up name: the text laid out in lines of the width
// (android.text.StaticLayout), painted with the brush colour, alpha, shadow, typeface and blend mode given.
package text;

import android.graphics.BlendMode;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class ParagraphLayout {
    private final StaticLayout layout;

    public ParagraphLayout(CharSequence text, TextPaint paint, int width) {
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).build();
    }

    public float height() { return layout.getHeight(); }

    /** Draws the lines at the canvas origin; the layout's paint keeps what was set. */
    public void paint(graphics.Canvas canvas, graphics.DrawParams brush, float alpha, graphics.PaintOptions shadow,
                      fonts.FontLoader fontLoader, render.FontResolver fontResolver, int blendMode) {
        TextPaint paint = layout.getPaint();
        paint.setColor(s0.M_2.E(brush.a));
        ui.style.ParagraphPainter.setTextAlpha(paint, alpha);
        if (shadow != null) paint.setShadowLayer(shadow.blurRadius, shadow.offsetX, shadow.offsetY, shadow.color);
        else paint.clearShadowLayer();
        paint.setTypeface(fontResolver.resolve(fontLoader.getTypeface()));
        paint.setBlendMode(BlendMode.values()[blendMode]);
        layout.draw(canvas.getNativeCanvas());
    }
}
