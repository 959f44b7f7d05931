/*
 * Draws a text field's decoration as a vertical stack of two parts. The first part is a box
 * holding the inner text field, with a hint drawn behind it while the typed input is empty. The
 * second part is a strip whose width follows the measured width of a separate value string. The
 * hint depends on inputState and the strip depends on valueState, so the two can change
 * independently. Measuring uses a remembered TextMeasurer and its layout cache, and builds a new
 * MultiParagraph only when there is no usable cached entry.
 */
package app.documentinfo.ui

import base.Unit
import cache.LayoutLruCache
import collections.EmptyListHolder
import com.google.android.gms.internal.play_billing.e0_2
import com.pspdfkit.compose.theme.DocumentInfoColorScheme
import font.FontResolver
import functions.ComposableContent
import functions.ComposableLambda
import graphics.Shapes
import helpers.ComposeNodeHelper
import layout.Arrangement
import layout.BoxLayoutFactory
import layout.BoxMeasurePolicy
import locals.LocalCompositionKeys
import material.Texts
import metrics.Constraints
import metrics.Density
import metrics.LayoutDirection
import node.ComposeNodeLambdas
import paragraph.ParagraphIntrinsics
import runtime.Applier
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.ComposerKt
import runtime.MutableState
import styles.StyleResolver
import text.AnnotatedText
import text.LayoutCacheKey
import text.MultiParagraph
import text.TextFieldLayoutParams
import text.TextLayoutResultHolder
import text.TextMeasurer
import text.TextStyle
import ui.Alignment
import ui.ComposedModifierHelper
import ui.ModifierCompanion
import unit.BookmarkHost
import unit.ConstraintUtils
import unit.Ranges
import kotlin.math.ceil

/**
 * Holds the style, colours and hint text, plus two states read on every run: inputState decides
 * whether the hint shows, and valueState supplies the text measured for the strip.
 */
class PlaceholderDecorator(
    val style: TextStyle,
    val colorScheme: DocumentInfoColorScheme,
    val hint: String,
    val hintColor: Long,
    val inputState: MutableState,
    val valueState: MutableState,
) : ComposableLambda {

    /**
     * Decoration box: a column holding a box with the hint and the inner text field,
     * followed by a bar as wide as the measured value text.
     */
    override fun invoke(innerTextFieldArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val innerTextField = innerTextFieldArg as ComposableContent
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // If bits 6 of changed are clear, the caller did not say whether innerTextField changed,
        // so the code asks the composer and sets 4 when it changed or 2 when it did not.
        val changed2 = if ((changed and 6) == 0) {
            changed or if ((composer as ComposerImpl).changedInstance(innerTextField)) 4 else 2
        } else changed

        // The body is skipped only when the masked flags equal 18 and the composer reports it may
        // skip; otherwise the whole tree is re-emitted.
        if ((changed2 and 19) != 18 || !(composer as ComposerImpl).skipping()) {
            val outer = ModifierCompanion.instance

            // Column node
            val contentAlignment = BoxLayoutFactory.measurePolicy(Arrangement.top, Alignment.start, composer, 0)
            val nodeComposer = composer

            // This block opens the outer node, which is closed at the final end(true), so
            // everything emitted before then becomes its child.
            var r0 = nodeComposer as ComposerImpl
            val groupKey0 = r0.keyHash
            val compositionContext0 = r0.localMap()
            val modifier0 = ComposedModifierHelper.materialize(nodeComposer, outer)

            // The applier is checked before startNode, because creating or reusing a node without
            // a suitable applier is not allowed.
            if (!(r0.applier is Applier)) ComposerKt.invalidApplier()
            r0.startNode()
            // A new node is created while inserting; otherwise the node from the previous
            // composition is reused and only the updates below are applied.
            if (r0.inserting) r0.createNode(ComposeNodeLambdas.factory) else r0.useNode()
            ComposerKt.update(nodeComposer, contentAlignment, ComposeNodeLambdas.setMeasurePolicy)
            ComposerKt.update(nodeComposer, compositionContext0, ComposeNodeLambdas.setLocalMap)
            // The key hash is written only on first insert or when the stored value differs, which
            // avoids redundant updates on recomposition.
            if (r0.inserting || r0.rememberedValue() != groupKey0) {
                ComposeNodeHelper.applyKeyHash(groupKey0, r0, groupKey0, ComposeNodeLambdas.setKeyHash)
            }
            ComposerKt.update(nodeComposer, modifier0, ComposeNodeLambdas.setModifier)

            // Box node holding the hint and the inner text field
            val measurePolicy0 = BoxMeasurePolicy.forAlignment(Alignment.topStart, false)

            // This repeats the node setup for the inner box with a top-start box policy, and
            // r1.end(true) closes it after the text field.
            var r1 = nodeComposer as ComposerImpl
            val groupKey1 = r1.keyHash
            val compositionContext1 = r1.localMap()
            val modifier1 = ComposedModifierHelper.materialize(nodeComposer, outer)

            if (!(r1.applier is Applier)) ComposerKt.invalidApplier()
            r1.startNode()
            if (r1.inserting) r1.createNode(ComposeNodeLambdas.factory) else r1.useNode()
            ComposerKt.update(nodeComposer, measurePolicy0, ComposeNodeLambdas.setMeasurePolicy)
            ComposerKt.update(nodeComposer, compositionContext1, ComposeNodeLambdas.setLocalMap)
            if (r1.inserting || r1.rememberedValue() != groupKey1) {
                ComposeNodeHelper.applyKeyHash(groupKey1, r1, groupKey1, ComposeNodeLambdas.setKeyHash)
            }
            ComposerKt.update(nodeComposer, modifier1, ComposeNodeLambdas.setModifier)

            // Hint shown while the input is empty
            r1.startGroup(47751533)
            // Only the length is checked, so a single space in the input already hides the hint.
            val inputLength = (inputState.value as String).length
            val scheme = colorScheme
            if (inputLength == 0) {
                val inputText = scheme.getItemValueHintTextColor_0d7_KjU()
                Texts.text(
                    hint,
                    null,
                    inputText,
                    hintColor,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131058
                )
            }
            // This closes the group around the conditional hint, so hint and no-hint compositions
            // keep the same slot structure.
            r1.end(false)

            // Only the low bits of the flags that describe innerTextField are passed on, masked
            // with 14.
            innerTextField.invoke(composer, changed2 and 14)

            // Closing the inner box here makes the strip below a sibling of the box inside the
            // outer node, not an overlay on it.
            r1.end(true)

            // Measure the value text to size the bar under the field
            val value = valueState.value as String
            var r3 = nodeComposer as ComposerImpl
            r3.startGroup(2016044379)
            // The font resolver, density and layout direction are read from the composition
            // locals, so a change in any of them can invalidate the remembered measurer.
            val fontFamilyResolver = r3.consume(LocalCompositionKeys.fontFamilyResolver) as FontResolver
            val densityKey = LocalCompositionKeys.density
            val density = r3.consume(densityKey) as Density
            val layoutDirection = r3.consume(LocalCompositionKeys.layoutDirection) as LayoutDirection

            val cacheSize = 8
            val dirty = r3.changed(fontFamilyResolver) or r3.changed(density) or r3.changed(layoutDirection) or
                    r3.changedInt(cacheSize)

            var slot0 = r3.rememberedValue()
            // A new TextMeasurer is built when any input changed or nothing is remembered yet.
            // Otherwise the same instance, and therefore its layout cache, survives
            // recompositions.
            if (dirty || slot0 === ComposerConstants.empty) {
                slot0 = TextMeasurer(fontFamilyResolver, density, layoutDirection, cacheSize)
                r3.updateRememberedValue(slot0)
            }
            val textMeasurer = slot0 as TextMeasurer

            val constraints = BookmarkHost.createDefault(0, 0, 15)
            val measureDirection = textMeasurer.layoutDirection
            val label = AnnotatedText(6, value, null)
            val emptyList = EmptyListHolder.instance
            val measureDensity = textMeasurer.density
            val resolver = textMeasurer.fontFamilyResolver
            val textLayoutParams = TextFieldLayoutParams(
                label, style, emptyList, Int.MAX_VALUE, true, 1,
                measureDensity, measureDirection, resolver, constraints
            )
            val layoutCache = textMeasurer.layoutCache

            // Reuse a cached layout unless its fonts are stale
            val cachedMeasureResult = if (layoutCache != null) {
                // The lookup key wraps the full layout parameters, so a change to the text, style,
                // density, direction or constraints misses the cache.
                val found = (layoutCache.lruCache as LayoutLruCache).get(LayoutCacheKey(textLayoutParams))
                        as TextLayoutResultHolder?
                if (found == null || found.multiParagraph.intrinsics.hasStaleFonts()) null else found
            } else null

            val measureResult: TextLayoutResultHolder
            if (cachedMeasureResult != null) {
                val paragraph = cachedMeasureResult.multiParagraph
                // A cache hit reuses the paragraph but still constrains its rounded-up size to the
                // current constraints.
                val size = BookmarkHost.constrain(
                    constraints,
                    e0_2.b(ceil(paragraph.width).toInt(), ceil(paragraph.height).toInt())
                )
                measureResult = TextLayoutResultHolder(textLayoutParams, paragraph, size)
            } else {
                val resolvedStyle = StyleResolver.resolveDefaults(style, measureDirection)
                val intrinsics = ParagraphIntrinsics(label, resolvedStyle, emptyList, measureDensity, resolver)
                val minWidth = Constraints.minWidth(constraints)
                var maxWidth = if (Constraints.hasBoundedWidth(constraints)) Constraints.maxWidth(constraints)
                    else Int.MAX_VALUE
                // With a real range the width narrows to the text's intrinsic width. For example,
                // with min 0 and unbounded max, an intrinsic width of 57.3 becomes ceil 58, then
                // coerceIn(58, 0, MAX) gives 58.
                if (minWidth != maxWidth) {
                    maxWidth = Ranges.coerceIn(ceil(intrinsics.maxIntrinsicWidth()).toInt(), minWidth, maxWidth)
                }
                val maxHeight = Constraints.maxHeight(constraints)
                // Math.min(0, 262142) is always 0, so the paragraph's minimum width is 0.
                val min = Math.min(0, 262142)
                // A bounded width is capped at 262142, while an unbounded width stays
                // Int.MAX_VALUE.
                val width = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
                val allowedHeight = BookmarkHost.maxAllowed(if (width == Int.MAX_VALUE) min else width)
                // The height is limited by both the allowed height for this width and the
                // constraint maximum, unless the maximum is unbounded.
                val height = if (maxHeight != Int.MAX_VALUE) Math.min(allowedHeight, maxHeight) else Int.MAX_VALUE
                val paragraphConstraints = BookmarkHost.create(min, width, Math.min(allowedHeight, 0), height)
                val ellipsis = ConstraintUtils.matches(1, 2)
                val paragraph = MultiParagraph(intrinsics, paragraphConstraints, Int.MAX_VALUE, ellipsis)
                val size = BookmarkHost.constrain(
                    constraints,
                    e0_2.b(ceil(paragraph.width).toInt(), ceil(paragraph.height).toInt())
                )
                measureResult = TextLayoutResultHolder(textLayoutParams, paragraph, size)
                // Fresh results go into the cache so later runs with equal parameters can reuse
                // the paragraph.
                if (layoutCache != null) {
                    (layoutCache.lruCache as LayoutLruCache).put(LayoutCacheKey(textLayoutParams), measureResult)
                }
            }

            // Width of the measured text in pixels, converted to dp
            val textWidth = (measureResult.size shr 32).toInt()
            // Density is consumed again to turn pixels into dp for the width modifier.
            val barWidth = (r3.consume(densityKey) as Density).toDp(textWidth)
            // This closes the measuring group opened before the locals were read.
            r3.end(false)

            // The strip is given the measured width, a 0.8f value, the same hint colour from the
            // scheme and a rectangle shape.
            BoxMeasurePolicy.box(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.d_2.m(outer, barWidth),
                        0.8f
                    ),
                    scheme.getItemValueHintTextColor_0d7_KjU(),
                    Shapes.rectangle
                ),
                composer,
                0
            )
            // This closes the outer node. It must come after the strip so that the strip stays
            // inside the stack.
            r3.end(true)
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }

        // The result is the shared Unit instance on both the drawn path and the skipped path.
        return Unit.instance
    }
}
