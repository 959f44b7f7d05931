/*
 * Draws a preview of a text stamp annotation, fitted to the drawable's bounds. The constructor
 * picks one of four styles from the stamp type and subtitle. Each non-empty bounds change rebuilds
 * the paths and paints: for ACCEPTED and REJECTED a check or cross path scaled from a 100-unit
 * box, otherwise a rounded rect or ribbon outline with a title and an optional subtitle laid out
 * inside it. draw paints whatever fill path, stroke path and text the last layout produced.
 */
package com.pspdfkit.internal.annotations.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.stamps.PredefinedStampType;
import com.pspdfkit.internal.utilities.ColorUtils;
import com.pspdfkit.internal.utilities.ViewUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class StampDrawable extends Drawable {

    private static final Typeface boldTypeface;
    private static final Typeface italicTypeface;
    /**
     * Stamp types drawn with the ribbon outline and with their text shifted right.
     */
    private static final Set<PredefinedStampType> signatureStampTypes;
    private final StampStyle style;
    private final float horizontalInset;
    private final DisplayMetrics displayMetrics;
    /**
     * Upper limit, 26 dp, for the height of the subtitle band.
     */
    private final float maxSubtitleHeight;
    private final StampAnnotation stampAnnotation;
    /**
     * -1 reports no intrinsic size until setIntrinsicSize is called.
     */
    private int intrinsicHeight;
    private int intrinsicWidth;
    private final float cornerRadius;
    private final float strokeWidth;
    private final float subtitleVerticalInset;
    private final float verticalInset;
    /**
     * This field and the paint and path fields below it stay null until the first non-empty
     * bounds; the check and cross styles never set the title or subtitle fields.
     */
    private Paint titlePaint;
    private RectF titleBounds;
    private Paint subtitlePaint;
    private RectF subtitleBounds;
    private Paint fillPaint;
    private Paint strokePaint;
    private Path fillPath;
    private Path strokePath;

    public StampDrawable(final Context context, final StampAnnotation stampAnnotation) {
        this.intrinsicWidth = -1;
        this.intrinsicHeight = -1;
        // Stamps with neither a stamp type nor a title are rejected.
        if (stampAnnotation.getStampType() == null && stampAnnotation.getTitle() == null) {
            throw new IllegalArgumentException("StampDrawable can't be used with image stamps.");
        }
        this.stampAnnotation = stampAnnotation;
        final PredefinedStampType fromStampType = PredefinedStampType.fromStampType(stampAnnotation.getStampType());
        // ACCEPTED and REJECTED get the check or cross only without a subtitle. With a subtitle
        // they are not in the signature set, so they fall through to ROUND_RECT and show text.
        if (fromStampType == PredefinedStampType.ACCEPTED && stampAnnotation.getSubtitle() == null) {
            this.style = StampStyle.ACCEPTED;
        }
        else if (fromStampType == PredefinedStampType.REJECTED && stampAnnotation.getSubtitle() == null) {
            this.style = StampStyle.REJECTED;
        }
        else if (StampDrawable.signatureStampTypes.contains(fromStampType)) {
            this.style = StampStyle.SIGNATURE;
        }
        else {
            this.style = StampStyle.ROUND_RECT;
        }
        // The corner radius and insets are converted from dp to pixels once, here.
        this.cornerRadius = ViewUtils.dpToPx(context, 6.0f);
        this.strokeWidth = ViewUtils.dpToPx(context, 1.0f);
        this.horizontalInset = ViewUtils.dpToPx(context, 6.0f);
        this.verticalInset = ViewUtils.dpToPx(context, 4.0f);
        this.subtitleVerticalInset = ViewUtils.dpToPx(context, 2.0f);
        this.displayMetrics = context.getResources().getDisplayMetrics();
        this.maxSubtitleHeight = ViewUtils.dpToPx(context, 26.0f);
    }

    /**
     * The same Path object becomes both fillPath and strokePath, so the single transform covers
     * both. The path is mapped from a 100-unit box with y flipped. Example: bounds 200x50 give
     * scale (2, -0.5) followed by a shift of 50 down, and a stroke width of 2 * max(2, 0.5) = 4.
     */
    private void setPaths(final Path path, final int n) {
        this.fillPath = path;
        this.strokePath = path;
        final int width = this.getBounds().width();
        final int height = this.getBounds().height();
        final float n2 = width / 100.0f;
        final float n3 = height / 100.0f;
        final float n4 = Math.max(n2, n3);
        final Matrix matrix = new Matrix();
        matrix.setScale(n2, -n3);
        matrix.postTranslate(0.0f, (float)height);
        this.fillPath.transform(matrix);
        (this.fillPaint = new Paint()).setStyle(Paint.Style.FILL);
        // The fill uses the stroke color lightened by 0.35.
        this.fillPaint.setColor(ColorUtils.lighten(n, 0.35f));
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setDither(true);
        (this.strokePaint = new Paint()).setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(n4 * 2.0f);
        this.strokePaint.setColor(n);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
    }

    private void refreshShape() {
        // No shape is built for empty bounds, and fields from an earlier layout are kept.
        if (this.getBounds().width() <= 0 || this.getBounds().height() <= 0) {
            return;
        }
        switch (this.style) {
            case ROUND_RECT:
            case SIGNATURE: {
                this.buildDefaultShape();
                break;
            }
            case ACCEPTED: {
                // The check and cross use fixed colors instead of the stamp's own color.
                this.setPaths(StampRenderer.createCheckPath(), -13281254);
                break;
            }
            case REJECTED: {
                this.setPaths(StampRenderer.createCrossPath(), -8781810);
                break;
            }
        }
        this.invalidateSelf();
    }

    @Override
    public void draw(final Canvas canvas) {
        // Each part is drawn only once its path or paint exists, so nothing is drawn before the
        // first layout.
        if (this.fillPath != null && this.fillPaint != null) {
            canvas.drawPath(this.fillPath, this.fillPaint);
        }
        if (this.strokePath != null && this.strokePaint != null) {
            canvas.drawPath(this.strokePath, this.strokePaint);
        }
        if (this.titlePaint != null && this.titleBounds != null) {
            // The text is drawn with the bottom-left corner of titleBounds as its baseline origin.
            canvas.drawText(StampRenderer.getStampText(this.stampAnnotation), this.titleBounds.left, this.titleBounds.bottom, this.titlePaint);
        }
        // The subtitle is read again from the annotation on each draw, so a subtitle removed after
        // layout is no longer drawn.
        if (this.subtitlePaint != null && this.subtitleBounds != null && this.stampAnnotation.getSubtitle() != null) {
            canvas.drawText(this.stampAnnotation.getSubtitle(), this.subtitleBounds.left, this.subtitleBounds.bottom, this.subtitlePaint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }

    @Override
    public int getOpacity() {
        return -3;
    }

    @Override
    public void onBoundsChange(final Rect rect) {
        // Bounds with zero or negative width or height are ignored.
        if (rect.width() > 0 && rect.height() > 0) {
            this.refreshShape();
        }
    }

    @Override
    public void setAlpha(final int n) {
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
    }

    /**
     * Only changes what getIntrinsicWidth and getIntrinsicHeight report; it neither relays out nor
     * invalidates the drawable.
     */
    public void setIntrinsicSize(final int intrinsicWidth, final int intrinsicHeight) {
        this.intrinsicWidth = intrinsicWidth;
        this.intrinsicHeight = intrinsicHeight;
    }

    private void buildSignatureShape(final RectF rectF, final float n, final float n2, final float n3) {
        // Fill radii grow by a third of the stroke width and the fill gets 0 as its last argument,
        // while the stroke gets the plain radii and the stroke width. Example: a 3 px stroke and
        // 12 px corners give fill radii of 13.
        final float n4 = n3 / 3.0f;
        this.fillPath = StampRenderer.createRibbonPath(rectF, n + n4, n4 + n2, 0.0f);
        this.strokePath = StampRenderer.createRibbonPath(rectF, n, n2, n3);
    }

    private void buildDefaultShape() {
        final boolean b = this.style == StampStyle.SIGNATURE;
        final int stampColor = StampRenderer.getStampColor(this.stampAnnotation);
        this.fillPaint = this.createFillPaint(ColorUtils.lighten(stampColor, 0.5f));
        // The stroke is a FILL paint because the stroke path is itself a ring, an even-odd outer
        // and inner rect, so filling it draws the border.
        this.strokePaint = this.createFillPaint(stampColor);
        final RectF rectF = new RectF(this.getBounds());
        if (b) {
            this.buildSignatureShape(rectF, this.cornerRadius, this.cornerRadius, this.strokeWidth);
        }
        else {
            this.buildRoundRectShape(rectF, this.cornerRadius, this.cornerRadius, this.strokeWidth);
        }
        // Text is laid out inside the border, inset by half the stroke width on each side.
        final float n = this.strokeWidth / 2.0f;
        rectF.inset(n, n);
        this.layoutText(rectF);
    }

    private void layoutText(final RectF rectF) {
        final boolean b = this.style == StampStyle.SIGNATURE;
        final int stampColor = StampRenderer.getStampColor(this.stampAnnotation);
        final String stampText = StampRenderer.getStampText(this.stampAnnotation);
        final String subtitle = this.stampAnnotation.getSubtitle();
        this.titleBounds = new RectF(rectF);
        if (b) {
            // Signature stamps leave the left fifth of the width free for both title and subtitle.
            this.titleBounds.left = rectF.width() / 5.0f + this.titleBounds.left;
        }
        this.subtitleBounds = new RectF(rectF);
        if (b) {
            this.subtitleBounds.left = rectF.width() / 5.0f + this.subtitleBounds.left;
        }
        if (subtitle != null) {
            // The subtitle band takes the lower part of the rect, up to half its height. Example:
            // height 80 px with a 52 px cap gives a 40 px band, and the title bottom moves up by
            // 40.
            final float subtitleHeight = Math.min(rectF.height() / 2.0f, this.maxSubtitleHeight);
            this.titleBounds.bottom -= subtitleHeight;
            this.subtitleBounds.top = this.subtitleBounds.bottom - subtitleHeight;
            this.subtitleBounds.inset(this.horizontalInset, this.subtitleVerticalInset);
            this.subtitlePaint = this.createTextPaint(stampColor, false);
            // Subtitle text is sized to fit the band's width and 75% of its height; the title,
            // below, uses two thirds of its height.
            this.subtitlePaint.setTextSize(StampRenderer.measureTextSize(subtitle, this.subtitlePaint, this.subtitleBounds.width(), this.subtitleBounds.height() * 0.75f, this.displayMetrics));
            StampRenderer.fitRectToText(subtitle, this.subtitleBounds, this.subtitlePaint);
        }
        this.titleBounds.inset(this.horizontalInset, this.verticalInset);
        // Standard stamp types use italicTypeface; custom types and titles without a stamp type
        // use boldTypeface.
        this.titlePaint = this.createTextPaint(stampColor, this.stampAnnotation.getStampType() != null && this.stampAnnotation.getStampType().isStandard());
        this.titlePaint.setTextSize(StampRenderer.measureTextSize(stampText, this.titlePaint, this.titleBounds.width(), this.titleBounds.height() * (2.0f / 3.0f), this.displayMetrics));
        if (subtitle != null) {
            // After sizing, the title is placed verticalInset above the subtitle's top, as
            // fitRectToText left it.
            this.titleBounds.bottom = this.subtitleBounds.top - this.verticalInset;
        }
        StampRenderer.fitRectToText(stampText, this.titleBounds, this.titlePaint);
    }

    private Paint createFillPaint(final int n) {
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(n);
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    private Paint createTextPaint(final int n, final boolean b) {
        final Paint paint = new Paint();
        Typeface typeface;
        if (b) {
            typeface = StampDrawable.italicTypeface;
        }
        else {
            typeface = StampDrawable.boldTypeface;
        }
        paint.setTypeface(typeface);
        paint.setColor(n);
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    private void buildRoundRectShape(final RectF rectF, final float n, final float n2, final float n3) {
        this.fillPath = new Path();
        // The fill radii grow by a third of the stroke width. The stroke path is the outer rect
        // plus an inner rect inset by the stroke width, and even-odd filling turns the two into a
        // ring. Example: 100x40 with a 2 px stroke gives a 96x36 inner rect with 4 px radii.
        final float n4 = n3 / 3.0f;
        this.fillPath.addRoundRect(rectF, n + n4, n4 + n2, Path.Direction.CW);
        this.fillPath.setFillType(Path.FillType.EVEN_ODD);
        (this.strokePath = new Path()).addRoundRect(rectF, n, n2, Path.Direction.CW);
        this.strokePath.setFillType(Path.FillType.EVEN_ODD);
        final RectF rectF2 = new RectF(rectF);
        rectF2.inset(n3, n3);
        // If the inner rect collapses, only the outer rect remains, so the whole stroke path fills
        // solid.
        if (rectF2.width() > 0.0f && rectF2.height() > 0.0f) {
            this.strokePath.addRoundRect(rectF2, n - n3, n2 - n3, Path.Direction.CW);
        }
    }

    static {
        boldTypeface = Typeface.create(Typeface.SANS_SERIF, 1);
        italicTypeface = Typeface.create(Typeface.SANS_SERIF, 3);
        signatureStampTypes = new HashSet<PredefinedStampType>(Arrays.asList(PredefinedStampType.INITIAL_HERE, PredefinedStampType.SIGN_HERE, PredefinedStampType.WITNESS));
    }

    /**
     * Chosen once in the constructor. ROUND_RECT and SIGNATURE share the text layout, while
     * ACCEPTED and REJECTED use a fixed glyph path.
     */
    public enum StampStyle {
        ACCEPTED,
        REJECTED,
        SIGNATURE,
        ROUND_RECT;
    }
    
}
