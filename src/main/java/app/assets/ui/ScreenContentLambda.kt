/*
 * Holds three item bodies chosen by the kind given at construction and shared through the
 * companion instances. Each gets a scope, a composer n_2 and an int of change flags. Each first
 * runs the same test on the flags and the composer. Then kind 0 calls PxUtils.draw, kind 1 shows
 * ScreenLambdas.itemContent through ImageFileCreator, and any other kind renders a string resource
 * as text.
 */
package app.assets.ui

import V.q1_2

import Z.n_2
import Z.r

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2

import app.checks.ArgumentChecks
import app.screens.ImageFileCreator
import app.util.AppUtils
import app.widgets.PxUtils

import s0.u_2

import ui.theme.TextStyles

// Composable item bodies, selected by [kind].
class ScreenContentLambda(val kind: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        when (kind) {
            0 -> {
                // Kind 0 hands p1 to ArgumentChecks.verify without casting it, unlike the other
                // two kinds.
                ArgumentChecks.verify(p1)
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                // The cast to r and A() run only when changed masked with 0x11 equals 0x10; if A()
                // then returns true, only P() is called. For example changed 0x12 masks to 0x10
                // and defers to A(), while 0x13 masks to 0x11 and always draws.
                if (changed and 0x11 == 0x10 && (composer as r).A()) {
                    composer.P()
                } else {
                    PxUtils.draw(
                        null,
                        0L,
                        composer,
                        0x0
                    )
                }
            }
            1 -> {
                val itemScope = p1 as G.c_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                // Same flag test as kind 0, so kind 1 shows its content under the same condition.
                if (changed and 0x11 == 0x10 && (composer as r).A()) {
                    composer.P()
                } else {
                    ImageFileCreator.show(
                        null,
                        ScreenLambdas.itemContent,
                        composer,
                        48
                    )
                }
            }
            else -> {
                val scope = p1 as F.y_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if (changed and 0x11 == 0x10 && (composer as r).A()) {
                    composer.P()
                } else {
                    // The text is read with AppUtils.getStringResource through the composer and
                    // drawn by q1_2.b with the label style built from TextStyles.scopeHolder.
                    val rememberPreviewText =
                        AppUtils.getStringResource(
                            composer,
                            0x7F130345
                        )
                    val scopeHolder = TextStyles.scopeHolder
                    val labelTextStyle = TextStyles.labelTextStyle(
                        scopeHolder
                    )
                    q1_2.b(
                        rememberPreviewText,
                        c_2.j(
                            d_2.a,
                            24f
                        ),
                        u_2.e,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        e1.k(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelTextStyle,
                        composer,
                        432,
                        0,
                        65016
                    )
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val PLAIN_CONTENT = ScreenContentLambda(0)

        @JvmField
        val ITEM_CONTENT = ScreenContentLambda(1)

        @JvmField
        val MAX_WIDTH_ITEM_CONTENT = ScreenContentLambda(2)
    }
}
