@file:JvmName("FreeTextLayoutKt")

package com.pspdfkit.internal.utilities

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.text.DynamicLayout
import android.text.Layout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.FreeTextAnnotation.FreeTextAnnotationIntent
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.annotations.configuration.FreeTextAnnotationConfiguration
import com.pspdfkit.internal.FeatureFlags
import com.pspdfkit.internal.ui.fonts.FontManager
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.utils.EdgeInsets
import com.pspdfkit.utils.FreeTextAnnotationUtils.ScaleMode
import com.pspdfkit.utils.Size
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max

/**
 * Only isMultiline changes the result: 5 points of padding for several lines, otherwise 0.
 */
fun getLinePadding(
    isMultiline: Boolean,
    lineHeight: Float,
    fontSize: Float
): Float {
    return if (isMultiline) 5.0f else 0.0f
}

private fun FreeTextAnnotation.applyTextBoxSize(
    newTextBoxWidth: Float,
    newTextBoxHeight: Float,
    annotationBounds: RectF,
    pageSize: Size
) {
    // In PDF space Y points up, so the top of the content rect is newTextBoxHeight and the bottom
    // is 0.
    setContentSize(RectF(0f, newTextBoxHeight, newTextBoxWidth, 0f), false)
    adjustBoundsForRotation()

    val bbox = boundingBox
    val boundingRect: RectF = clampRectToPage(
        newWidth = bbox.width(),
        newHeight = bbox.height(),
        annotationBounds,
        pageSize
    )
    // Keep the flyout on page.
    if (boundingRect.left < 0) {
        // Moves the whole rect right by the overflow, keeping its width. For example, left -4 and
        // right 96 become 0 and 100.
        val diff: Float = -boundingRect.left
        boundingRect.left += diff
        boundingRect.right += diff
    }
    boundingBox = boundingRect
}

fun FreeTextAnnotation.resizeAnnotation(
    annotationConfigurationRegistry: AnnotationConfigurationRegistry,
    pageSize: Size,
    paint: TextPaint?
) {
    // Get configuration.
    val configuration = annotationConfigurationRegistry.get(
        type,
        FreeTextAnnotationConfiguration::class.java
    )
    var horizontalScaleMode = ScaleMode.FIXED
    var verticalScaleMode = ScaleMode.FIXED
    // Callouts always scale both ways and ignore the configuration.
    if (intent == FreeTextAnnotationIntent.FREE_TEXT_CALLOUT) {
        // Callout annotations resize in all directions.
        horizontalScaleMode = ScaleMode.SCALE
        verticalScaleMode = ScaleMode.SCALE
    } else if (configuration != null) {
        // Set resize modes based on configuration.
        horizontalScaleMode = if (configuration.isHorizontalResizingEnabled) {
            ScaleMode.SCALE
        } else {
            ScaleMode.FIXED
        }
        verticalScaleMode = if (configuration.isVerticalResizingEnabled) {
            ScaleMode.SCALE
        } else {
            ScaleMode.FIXED
        }
    }

    applyScaleModes(
        pageSize,
        horizontalScaleMode,
        verticalScaleMode,
        paint
    )

    // The callout line has to follow the resized box, so this runs after the bounds are set.
    if (intent == FreeTextAnnotationIntent.FREE_TEXT_CALLOUT) {
        // Update the callout points to match the resized text box.
        updateCalloutPoints()
    }
}

fun FreeTextAnnotation.updateCalloutPoints() {
    // An annotation without callout points has no line to update.
    if (callOutPoints.isEmpty()) {
        return
    }
    // Points in page space.
    val calloutPoints = callOutPoints
    // Textbox rect in PDF page space.
    val textRect: RectF = getTextRect(RectF())
    val textRectCenter: PointF = PointF(textRect.centerX(), textRect.centerY())
    val start: PointF = calloutPoints[0]
    // With three points, the middle one lies between start and end point.
    val middle: PointF?
    val end: PointF
    // Exactly three points means a knee point between start and end; any other count uses only the
    // first two.
    if (calloutPoints.size == 3) {
        middle = calloutPoints[1]
        end = calloutPoints[2]
    } else {
        end = calloutPoints[1]
        middle = null
    }
    // Calculate angle between callout start point and textbox center.
    val angle: Double =
        ((Math.toDegrees(
            atan2(
                (
                    start.y - textRectCenter.y
                    ).toDouble(),
                (
                    start.x - textRectCenter.x
                    ).toDouble()
            )
        ) + 360) % 360)
    /*
     * Calculate the new end point position of the callout line based on the angle between callout start point and text box center.
     * Depending on the angle the line is attached to the left, bottom, right or top side of the text box.
     */
    if (angle > 45 && angle <= 135) {
        // Line on TOP.
        end.set(textRectCenter.x, textRect.top)
        // The knee sits halfway between start and end on the vertical, on the end point's X.
        middle?.set(
            end.x,
            end.y - (
                end.y -
                    start.y
                ) / 2
        )
    } else if (angle > 135 && angle <= 225) {
        // Line on LEFT.
        end.set(textRect.left, textRectCenter.y)
        // The knee sits halfway between start and end on the horizontal, on the end point's Y.
        middle?.set(
            end.x -
                (end.x - start.x) / 2, end.y
        )
    } else if (angle > 225 && angle <= 315) {
        // Line on BOTTOM.
        end.set(textRectCenter.x, textRect.bottom)
        middle?.set(
            end.x,
            end.y - (
                end.y -
                    start.y
                ) / 2
        )
    } else {
        // Line on RIGHT.
        end.set(textRect.right, textRectCenter.y)
        middle?.set(
            end.x -
                (end.x - start.x) / 2, end.y
        )
    }
    /*
     * Enlarge the textbox bounds where needed so that they contain the start point.
     */
    val padding = 15.0f
    // Each side grows only as far as needed to hold the start point plus the line width. With
    // border 1 the margin is 1.5 + 15 = 16.5, so a start point 10 left of the text rect extends
    // the left side by 26.5.
    val lineWidth: Float = getScaledBorderWidth(borderWidth) + padding
    val extendLeft: Float =
        max(textRect.left - (start.x - lineWidth), 0.0f)
    val extendTop: Float =
        max(start.y + lineWidth - textRect.top, 0.0f)
    val extendRight: Float =
        max(start.x + lineWidth - textRect.right, 0.0f)
    val extendBottom: Float =
        max(textRect.bottom - (start.y - lineWidth), 0.0f)
    val newBoundingRect = RectF(
        textRect.left - extendLeft,
        textRect.top + extendTop,
        textRect.right + extendRight,
        textRect.bottom - extendBottom
    )
    // The extension goes into the insets, so the text rect stays where it was inside the larger
    // box.
    val newInsets = EdgeInsets(extendTop, extendLeft, extendBottom, extendRight)

    // Apply new annotation properties.
    boundingBox = newBoundingRect
    textInsets = newInsets
    callOutPoints = calloutPoints
}

internal fun FreeTextAnnotation.applyScaleModes(
    pageSize: Size,
    widthScaleMode: ScaleMode,
    heightScaleMode: ScaleMode,
    paint: TextPaint?
) {
    // With both axes fixed nothing would change, so nothing is measured.
    if (widthScaleMode == ScaleMode.FIXED && heightScaleMode == ScaleMode.FIXED) {
        // Neither scaling dimension is used. Bail out.
        return
    }
    val boundingBox = this.boundingBox
    // At 90 or 270 degrees the text runs along the page height, so that height limits the line
    // width.
    val swapDimensions = rotation == 90 || rotation == 270
    val pageWidth =
        if (swapDimensions) pageSize.height else pageSize.width
    val insets = textInsets
    val hSubInsets = insets.left + insets.right
    val vSubInsets = insets.top + insets.bottom
    val hInsets = if (swapDimensions) vSubInsets else hSubInsets
    val borderInsets: Float = getBorderInset() * 2
    val totalInsets: Float = borderInsets + hInsets
    val measure: Size = measureText(
        if (widthScaleMode == ScaleMode.FIXED) {
            boundingBox.width() - totalInsets
        } else {
            pageWidth - totalInsets
        },
        paint
    )
    val widthWithBorder: Float = applyScaleMode(
        widthScaleMode,
        measure.width,
        boundingBox.width()
    )
    // The new size is capped at the page size whatever the scale mode.
    val newWidth =
        widthWithBorder.coerceAtMost(pageSize.width)
    val heightWithBorder: Float = applyScaleMode(
        heightScaleMode,
        measure.height,
        boundingBox.height()
    )
    val newHeight =
        heightWithBorder.coerceAtMost(pageSize.height)
    if (intent === FreeTextAnnotationIntent.FREE_TEXT_CALLOUT) {
        // Callout annotations include their text insets in the bounds.
        fitBoundsWithInsets(
            newWidth,
            newHeight,
            boundingBox,
            pageSize
        )
    } else {
        // Fit bounds to text content.
        applyTextBoxSize(
            newWidth,
            newHeight,
            boundingBox,
            pageSize
        )
    }
}

private fun applyScaleMode(scaleMode: ScaleMode, newSize: Float, originalSize: Float): Float {
    return when (scaleMode) {
        ScaleMode.EXPAND -> {
            // EXPAND only grows a box and never shrinks it. abs() covers heights that are negative
            // because the rect is unsorted with Y up.
            max(
                newSize,
                Math.abs(originalSize)
            )
        }
        ScaleMode.SCALE -> {
            newSize
        }
        ScaleMode.FIXED -> {
            originalSize
        }
    }
}

private fun FreeTextAnnotation.fitBoundsWithInsets(
    newTextBoxWidth: Float,
    newTextBoxHeight: Float,
    annotationBounds: RectF,
    pageSize: Size
) {
    // For the callout rectangle we consider text insets.
    val padding = textInsets

    // Calculate annotation bounds according to rotation.
    val swapDimensions = rotation == 90 || rotation == 270

    val adjustedWidth = padding.left + (if (swapDimensions) newTextBoxHeight else newTextBoxWidth) + padding.right

    val adjustedHeight = padding.top + (if (swapDimensions) newTextBoxWidth else newTextBoxHeight) + padding.bottom

    boundingBox = clampRectToPage(
        newWidth = adjustedWidth,
        newHeight = adjustedHeight,
        annotationBounds,
        pageSize
    )
}

private fun clampRectToPage(
    newWidth: Float,
    newHeight: Float,
    annotationBounds: RectF,
    pageSize: Size
): RectF {

    // The rect keeps its left edge unless that would cross the page's right edge. Then it is
    // anchored at its old right edge and grows left instead. For example, left 500 and width 200
    // on a 600 wide page becomes right 700 and left 500.
    var left = annotationBounds.left
    var right = left + newWidth

    // Keep the flyout on page.
    if (right > pageSize.width) {
        right = annotationBounds.right
        left = right - newWidth
    }
    var top = annotationBounds.top
    var bottom = top - Math.abs(newHeight)
    // If the box would go below the page, it is pinned to the bottom, with top = height and bottom
    // = 0.
    if (bottom < 0) {
        top = Math.abs(newHeight)
        bottom = 0f
    }

    return RectF(left, top, right, bottom)
}

/**
 * Get the content size of the annotation: its bounding box minus the text insets.
 *
 * @param reuseBbox A result rectangle which can be used for resulting size and reused to avoid the
 * object allocation.
 * @return The size of the sorted bounding box without the text insets.
 */
fun FreeTextAnnotation.getContentSize(reuseBbox: RectF): Size {
    val bBox = getBoundingBox(reuseBbox)
    val textInsets = this.textInsets

    // Content size
    return bBox.run {
        // Sorting makes width and height positive even when top lies above bottom in PDF space.
        sort()
        Size(
            width() - (textInsets.left + textInsets.right),
            height() - (textInsets.top + textInsets.bottom)
        )
    }
}

/**
 * Measures text of given annotation limiting width to provided value.
 *
 * @param maxWidth Maximum rect width.
 */
fun FreeTextAnnotation.measureText(maxWidth: Float, paint: TextPaint?): Size {
    // A new paint is built only when none is passed. Without a font name it keeps the default
    // typeface.
    val textPaint: TextPaint = paint ?: run {
        val newPaint = TextPaint()
        fontName?.let {
            val fontManager: FontManager = FeatureFlags.getSystemFontManager()
            val font: Font? = fontManager.findFont(it)
            if (font != null && font.getDefaultTypeface() != null) {
                newPaint.typeface = font.getDefaultTypeface()
            } else {
                newPaint.typeface = fontManager.getDefaultFont().value.defaultTypeface
            }
        }
        newPaint.textSize = this.textSize
        newPaint.isAntiAlias = true
        newPaint
    }
    // A null contents is measured as empty text, which still gives one line.
    val layout: Layout = createLayout(contents ?: "", textPaint, maxWidth.toInt())
    val isMultiLine: Boolean = layout.lineCount > 1
    val textSize: Float = if (isMultiLine) {
        // For multiline text the height spans from the top of the first line to the bottom of the last line.
        layout.getLineBottom(layout.lineCount - 1) - layout.getLineTop(0).toFloat()
    } else {
        // A single line uses the font's full extent rather than the layout's line box.
        val topPart: Float = Math.abs(textPaint.fontMetrics.top)
        topPart + textPaint.fontMetrics.bottom
    }

    // Calculate the width of the text by checking the line that is the longest.
    var width: Float = (layout.getLineRight(0) - layout.getLineLeft(0)).toFloat()
    for (i in 1 until layout.lineCount) {
        val lineWidth: Float =
            (layout.getLineRight(i) - layout.getLineLeft(i)).toFloat()
        if (lineWidth > width) {
            width = lineWidth
        }
    }
    val borderInset: Float = 2 * getBorderInset()
    val linePadding: Float =
        getLinePadding(isMultiLine, layout.getLineBottom(0).toFloat(), this.textSize)
    // Adds 10% of the text size, so 12 pt text gets 1.2 extra.
    val extraTextSpacing: Float = this.textSize * 0.1f
    return Size(
        width + borderInset + extraTextSpacing,
        textSize + borderInset + linePadding
    )
}

private fun getBorderPadding(borderWidth: Float): Float {
    // For border 2 this gives 1.5 * 2 + 1 = 4. A zero border still gives 1.5.
    return getScaledBorderWidth(borderWidth) + borderWidth / 2
}

fun FreeTextAnnotation.rotateCallout(rotation: Int) {
    if (intent !== FreeTextAnnotationIntent.FREE_TEXT_CALLOUT) return

    // Only rotations in 90 degree steps are allowed for callout annotations.
    require(rotation % 90 == 0) { "Callout annotations can only be rotated in 90° increments." }

    // Callout rotation didn't change. Bail out.
    if (this.rotation == rotation) return

    // New rotation - current rotation + 360.
    // This gives the delta between the two rotations.
    val diffRotation: Int = (rotation - this.rotation + 360) % 360
    val textInsets: EdgeInsets = this.textInsets
    val rectRotation = RectF()
    val textRect: RectF = getTextRect(rectRotation)
    val rotatedRect = RectF()
    val rotationMatrix = Matrix()
    rotationMatrix.setRotate(diffRotation.toFloat(), textRect.centerX(), textRect.centerY())
    rotationMatrix.mapRect(rotatedRect, textRect)

    // Keep top above bottom, as the PDF Y axis points up.
    val rotatedBottom = rotatedRect.bottom
    val rotatedTop = rotatedRect.top
    if (rotatedBottom > rotatedTop) {
        rotatedRect.top = rotatedBottom
        rotatedRect.bottom = rotatedTop
    }

    // Update floating point rectangle with new bounds.
    rectRotation.left =
        if (textInsets.left.toInt() == 0) rotatedRect.left else Math.min(
            rectRotation.left,
            rotatedRect.left
        )
    rectRotation.right =
        if (textInsets.right.toInt() == 0) rotatedRect.right else max(
            rectRotation.right,
            rotatedRect.right
        )
    rectRotation.top =
        if (textInsets.top.toInt() == 0) rotatedRect.top else max(
            rectRotation.top,
            rotatedRect.top
        )
    rectRotation.bottom =
        if (textInsets.bottom.toInt() == 0) rotatedRect.bottom else Math.min(
            rectRotation.bottom,
            rotatedRect.bottom
        )
    boundingBox = rectRotation
    // The insets are rebuilt as the gap between the new bounds and the rotated text rect.
    this.textInsets = EdgeInsets(
        abs(rectRotation.top - rotatedRect.top),
        abs(rotatedRect.left - rectRotation.left),
        abs(rotatedRect.bottom - rectRotation.bottom),
        abs(rectRotation.right - rotatedRect.right)
    )
    // The line is reattached to the rotated text box.
    updateCalloutPoints()
}

/** Create layout for given annotation contents. */
fun FreeTextAnnotation.createLayout(
    contents: CharSequence,
    textPaint: TextPaint,
    maxWidth: Int
): DynamicLayout {
    // Negative or 0 sized layouts are not allowed.
    val safeTargetWidth = max(1, maxWidth)
    // From Android P the layout includes font padding. The older constructor passes false for
    // padding, so line heights can differ between API levels.
    val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        DynamicLayout.Builder
            .obtain(contents, textPaint, safeTargetWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.LTR)
            .setLineSpacing(0.0f, getLineHeightScale(this))
            .setIncludePad(true)
            .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
            .setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
            .setUseLineSpacingFromFallbacks(true)
            .setJustificationMode(Layout.JUSTIFICATION_MODE_NONE)
            .setEllipsize(null)
            .build()
    } else {
        DynamicLayout(
            contents,
            textPaint,
            safeTargetWidth,
            Layout.Alignment.ALIGN_NORMAL,
            getLineHeightScale(this),
            0.0f,
            false // pad
        )
    }
    return layout
}

/**
 * Get the current text rect of the annotation. This returns the bounding box, reduced
 * by the textInsets.
 *
 * @param reuseBbox A rectangle which receives the bounding box.
 * @return A new rectangle holding the text bounds.
 */
fun FreeTextAnnotation.getTextRect(reuseBbox: RectF): RectF {
    val insets: EdgeInsets = textInsets
    val gBounds: RectF = getBoundingBox(reuseBbox)
    return RectF(
        gBounds.left + insets.left,
        gBounds.top - insets.top,
        gBounds.right - insets.right,
        gBounds.bottom + insets.bottom
    )
}

fun FreeTextAnnotation.getBorderInset(): Float {
    return getBorderPadding(borderWidth)
}

internal fun getBorderedTextSize(borderWidth: Float, textSize: Float): Float {
    return 2 * getBorderPadding(borderWidth) + textSize
}

/**
 * Border width scaled for drawing the border around the text.
 *
 * @return The scaled border width, at least 1.5 points.
 */
fun getScaledBorderWidth(borderWidth: Float): Float {
    return 1.5f * max(borderWidth, 1.0f)
}

/**
 * @param annotation Annotation reference.
 * @return Current line height factor.
 */
@Suppress("MagicNumber")
fun getLineHeightScale(annotation: Annotation): Float {
    // When no native line height factor is available, the scale is 1.0. Otherwise it is the factor
    // times 0.86, so a factor of 1.0 gives 0.86.
    return annotation.internal?.nativeAnnotation?.lineHeightFactor?.toFloat()?.times(
        0.86f
    )
        ?: 1.0f
}
