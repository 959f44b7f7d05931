/*
 * Packs many small one-argument lambdas into one Function1 class. Each instance stores a fixed
 * switchIndex, and invoke casts its argument to the type that case expects, then runs that case's
 * body. Passing the wrong argument type for the stored index throws ClassCastException. Cases
 * return a helper's result, a fixed transition object, or Unit after changing the builder they
 * were given. Any index not listed, including a negative one, takes the final branch.
 */
package com.pspdfkit.internal.views.page

import android.view.View
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.contentediting.models.PairConversions
import com.pspdfkit.internal.contentediting.models.Paragraph
import com.pspdfkit.internal.contentediting.models.ParagraphConversions
import com.pspdfkit.internal.ui.dialog.signatures.composables.util.SignatureListUtils
import com.pspdfkit.internal.views.page.handler.AnnotationModeHandler
import com.pspdfkit.internal.views.page.handler.StrikeOutModeHandler
import com.pspdfkit.internal.views.page.handler.SquigglyModeHandler
import com.pspdfkit.internal.views.page.handler.UnderlineModeHandler
import com.pspdfkit.jetpack.compose.interactors.DefaultListeners
import com.pspdfkit.listeners.scrolling.ScrollState

/**
 * Single-argument function that runs one of several lambda bodies, chosen by [switchIndex].
 */
internal class DispatchingFunction(@JvmField val switchIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (switchIndex) {
            0 -> PageEditor.processView(p1 as View)
            // Indices 1 to 4 pass an Int straight to the matching mode handler's helper and return
            // its result.
            1 -> SquigglyModeHandler.createSquigglyAnnotation2(p1 as Int)
            2 -> StrikeOutModeHandler.createStrikeOutAnnotation2(p1 as Int)
            3 -> UnderlineModeHandler.createUnderlineAnnotation2(p1 as Int)
            4 -> AnnotationModeHandler.createAnnotation2(p1 as Int)
            // Indices 5 to 10 return the default listener helper's result for the given boolean,
            // scroll state, document or error.
            5 -> DefaultListeners.defaultBooleanListener(p1 as Boolean)
            6 -> DefaultListeners.defaultScrollStateListener(p1 as ScrollState)
            7 -> DefaultListeners.defaultDocumentListener(p1 as PdfDocument)
            8 -> DefaultListeners.defaultErrorListener(p1 as Throwable)
            9 -> DefaultListeners.defaultDocumentCallback(p1 as PdfDocument)
            10 -> DefaultListeners.defaultDocumentHandler(p1 as PdfDocument)
            11 -> {
                val it = p1 as Pair<*, *>
                PairConversions.fromPair(it)
            }
            12 -> {
                val r = p1 as Paragraph
                ParagraphConversions.fromParagraph(r)
            }
            // Each pair of indices here gives the same None transition, and the argument is
            // ignored.
            13, 23 -> EnterTransition.None
            14, 24 -> ExitTransition.None
            // The navigation-argument cases change the NavArgumentBuilder in place and return
            // Unit, as a builder block requires.
            15 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.StringType
                Unit
            }
            // An Int argument with default 0, so a route that leaves it out still gets a value.
            16 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.IntType
                navArg.defaultValue = 0
                Unit
            }
            // These indices make a string argument nullable. Indices 19 and 21 differ from them
            // only by leaving nullable unset.
            17, 18, 20, 22 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.StringType
                navArg.nullable = true
                Unit
            }
            19, 21 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.StringType
                Unit
            }
            // Index 25 casts to a list of unknown element type and returns whatever
            // SignatureListUtils.toStateList builds from it.
            25 -> SignatureListUtils.toStateList(p1 as List<*>)
            26 -> {
                R0.s_2.f(p1 as SemanticsPropertyReceiver)
                Unit
            }
            27 -> {
                val builder = p1 as Yb.i_2
                builder.e = true
                builder.d = true
                builder.c = true
                Unit
            }
            28 -> {
                val builder = p1 as W8.i_2
                builder.c = g6.x_2(28)
                builder.d = 2
                W8.i_2.a(builder, r5.b_2(0))
                Unit
            }
            else -> {
                val builder = p1 as V8.b_2
                val contentType = c9.b_2.a
                val converter = f9.j_2(r5.a_2.a)
                val matcher: c9.e_2 = if (contentType == contentType) V8.j_2.a else L7.a_2(25, contentType)
                builder.b.add(V8.a_2(converter, contentType, matcher))
                Unit
            }
        }
    }
}
