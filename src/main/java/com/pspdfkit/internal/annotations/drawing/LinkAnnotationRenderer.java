/*
 * Renders a link annotation as a rounded rectangle filled and outlined over its screen rect. It
 * uses four static paints shared by all instances: a normal and a highlighted fill/stroke pair.
 * The shared paints get their colors from the annotation theme configuration the first time any
 * instance draws. highlight, removeHighlight and resetState only swap which pair this instance
 * points at. executeLinkAction passes the link's action to the resolver.
 */
package com.pspdfkit.internal.annotations.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.ActionResolver;
import com.pspdfkit.annotations.actions.ActionSender;
import com.pspdfkit.internal.annotations.AnnotationRendererBase;
import com.pspdfkit.internal.configuration.theming.AnnotationSelectionStyle;
import com.pspdfkit.internal.utilities.ConfigurationUtils;

public class LinkAnnotationRenderer extends AnnotationRendererBase {

    private static final Paint normalFillPaint;
    private static final Paint normalStrokePaint;
    private static final Paint highlightFillPaint;
    private static final Paint highlightStrokePaint;
    /**
     * Set by the first drawContent of any instance and never cleared, so the theme configuration
     * is read at most once per class load.
     */
    private static boolean themeApplied;
    private final ActionResolver actionResolver;
    /**
     * Always points at one of the shared static paints, never a paint of its own, so changing its
     * settings would change every renderer.
     */
    private Paint fillPaint;
    private Paint strokePaint;
    private boolean highlighted;

    public LinkAnnotationRenderer(final LinkAnnotation linkAnnotation, final ActionResolver actionResolver) {
        super(linkAnnotation);
        this.fillPaint = LinkAnnotationRenderer.normalFillPaint;
        this.strokePaint = LinkAnnotationRenderer.normalStrokePaint;
        this.highlighted = false;
        this.actionResolver = actionResolver;
    }

    private void initPaints() {
        final AnnotationSelectionStyle selectionStyle = ConfigurationUtils.getAnnotationThemeConfiguration();
        LinkAnnotationRenderer.themeApplied = true;
        // DARKEN keeps the darker of paint and page per channel, so the link tint never lightens
        // what is already on the page.
        final PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
        LinkAnnotationRenderer.normalFillPaint.setStyle(Paint.Style.FILL);
        LinkAnnotationRenderer.normalFillPaint.setXfermode(porterDuffXfermode);
        LinkAnnotationRenderer.normalFillPaint.setColor(selectionStyle.linkAnnotationBackgroundColor);
        LinkAnnotationRenderer.normalStrokePaint.setStyle(Paint.Style.STROKE);
        LinkAnnotationRenderer.normalStrokePaint.setXfermode(porterDuffXfermode);
        LinkAnnotationRenderer.normalStrokePaint.setColor(selectionStyle.linkAnnotationBorderColor);
        LinkAnnotationRenderer.highlightFillPaint.setStyle(Paint.Style.FILL);
        LinkAnnotationRenderer.highlightFillPaint.setXfermode(porterDuffXfermode);
        LinkAnnotationRenderer.highlightFillPaint.setColor(selectionStyle.linkAnnotationHighlightBackgroundColor);
        LinkAnnotationRenderer.highlightStrokePaint.setStyle(Paint.Style.STROKE);
        LinkAnnotationRenderer.highlightStrokePaint.setXfermode(porterDuffXfermode);
        LinkAnnotationRenderer.highlightStrokePaint.setColor(selectionStyle.linkAnnotationHighlightBorderColor);
    }

    @Override
    public void drawContent(final Context context, final Canvas canvas) {
        super.drawContent(context, canvas);
        // The first draw colors the shared paints in place. Instances created earlier already hold
        // these same Paint objects, so they get the colors too; this instance is also pointed back
        // at the normal pair.
        if (!LinkAnnotationRenderer.themeApplied) {
            this.initPaints();
            this.fillPaint = LinkAnnotationRenderer.normalFillPaint;
            this.strokePaint = LinkAnnotationRenderer.normalStrokePaint;
        }
        // Corner radius is 2 dp in pixels; at density 2.0 it is 4 px.
        final float n = context.getResources().getDisplayMetrics().density * 2.0f;
        // The fill is drawn before the stroke, so the border stays visible on top.
        canvas.drawRoundRect(this.pageRect.getScreenRect(), n, n, this.fillPaint);
        canvas.drawRoundRect(this.pageRect.getScreenRect(), n, n, this.strokePaint);
    }

    @Override
    public boolean executeLinkAction() {
        // Returns true on every path, including a non-link annotation and a link without an
        // action; only a link with an action reaches the resolver.
        if (!(this.annotation instanceof LinkAnnotation)) {
            return true;
        }
        final Action action = ((LinkAnnotation)this.annotation).getAction();
        if (action == null) {
            return true;
        }
        this.actionResolver.executeAction(action, new ActionSender(this.annotation));
        return true;
    }

    @Override
    public boolean highlight() {
        // Always reports true, even if the annotation was already highlighted; removeHighlight by
        // contrast reports whether anything changed.
        this.highlighted = true;
        this.fillPaint = LinkAnnotationRenderer.highlightFillPaint;
        this.strokePaint = LinkAnnotationRenderer.highlightStrokePaint;
        return true;
    }

    @Override
    public boolean removeHighlight() {
        if (this.highlighted) {
            this.highlighted = false;
            this.fillPaint = LinkAnnotationRenderer.normalFillPaint;
            this.strokePaint = LinkAnnotationRenderer.normalStrokePaint;
            return true;
        }
        return false;
    }

    @Override
    public boolean resetState() {
        // Unconditionally returns to the normal pair and reports true.
        this.highlighted = false;
        this.fillPaint = LinkAnnotationRenderer.normalFillPaint;
        this.strokePaint = LinkAnnotationRenderer.normalStrokePaint;
        return true;
    }

    static {
        // The paints start blank and get style, xfermode and color in initPaints on the first
        // draw.
        normalFillPaint = new Paint();
        normalStrokePaint = new Paint();
        highlightFillPaint = new Paint();
        highlightStrokePaint = new Paint();
    }
}
