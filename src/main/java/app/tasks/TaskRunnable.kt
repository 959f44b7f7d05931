package app.tasks

import B5.l
import B5.v_2

import W1.g_2
import W1.j_2
import W1.m_2
import W1.q_2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.A0_2
import androidx.fragment.app.F0_2
import androidx.fragment.app.H_2
import androidx.fragment.app.n_2
import androidx.fragment.app.t0_2
import androidx.fragment.app.y0_2

import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.annotations.ShapeAnnotation
import com.pspdfkit.instant.document.InstantDocumentState
import com.pspdfkit.instant.document.InstantPdfDocument
import com.pspdfkit.internal.views.page.handler.p_2

import g6.y1_2

import i7.A_2

import j6.h_2
import j6.o_2

import android.support.v4.media.session.t

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runnable whose work is selected by [kind]; the other fields hold that work's inputs.
 */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val input: Any?,
    @JvmField val extra: Any?
) : Runnable {

    /**
     * Always builds kind 0 and puts the static field S6.e_2.i into input, so run() calls h on that
     * value.
     */
    constructor(source: S6.e_2, payload: y1_2) : this(0, source, S6.e_2.i, payload)

    override fun run() {
        // There is no separate guard for unknown kinds. Every value outside 0 to 8 lands in the
        // last branch, which requires extra to be a String.
        when (kind) {
            0 -> {
                val source = target as S6.e_2
                // Kind 0 passes field a of the source first, the payload second and field b of the
                // source last.
                val context = source.a
                (input as v_2).h(context, extra as y1_2, source.b)
            }
            1 -> {
                val loader = target as l
                val callback = input as ec.a_2
                val executor = extra as ThreadPoolExecutor
                try {
                    // A null result is turned into a RuntimeException. The catch below handles it,
                    // so the callback still learns of the failure.
                    val fontInfo: g_2 = android.support.v4.media.session.a_2.t(loader.a)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val request = fontInfo.b as q_2
                    // request.f is assigned while holding the lock on request.d, so code that
                    // synchronises on that same object sees the executor.
                    synchronized(request.d) {
                        request.f = executor
                    }
                    (fontInfo.b as j_2).a(m_2(callback, executor))
                } catch (e: Throwable) {
                    // On any Throwable, the callback receives it through N, and then the executor
                    // is shut down.
                    callback.N(e)
                    executor.shutdown()
                }
            }
            2 -> {
                val container = target as ViewGroup
                val effect = extra as androidx.fragment.app.e_2
                // The view transition on the container is ended first, and only then is the effect
                // passed on through effect.c.a.c.
                container.endViewTransition(input as View)
                effect.c.a.c(effect)
            }
            3 -> {
                val operations = extra as n_2
                val inFragment: H_2 = (target as F0_2).c
                val outFragment: H_2 = (input as F0_2).c
                val transitionImpl: y0_2? = t0_2.a
                // The operation's flag o decides which fragment's enter transition callback is
                // read: the outgoing one when o is set, otherwise the incoming one.
                if (operations.o) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            4 -> {
                // Kind 4 uses only input and extra, and target is ignored.
                A0_2.j(input as View, extra as Rect)
            }
            5 -> {
                com.pspdfkit.internal.views.adapters.b_2.l(
                    target as com.pspdfkit.internal.views.adapters.b_2,
                    input as View,
                    extra as View
                )
            }
            6 -> {
                p_2.A(
                    target as com.pspdfkit.internal.annotations.d_2,
                    input as InkAnnotation,
                    extra as ShapeAnnotation
                )
            }
            7 -> {
                val callable = target as Callable<*>
                val executor = input as Executor
                val source = extra as h_2
                // A throw from call(), or a result that is not an o_2 (the resulting
                // ClassCastException is also an Exception), goes to source.a.g instead of escaping
                // run().
                try {
                    (callable.call() as o_2).a(executor, A_2(source, 2))
                } catch (e: Exception) {
                    source.a.g(e)
                }
            }
            8 -> {
                com.pspdfkit.internal.instant.listeners.a_2.h(
                    target as com.pspdfkit.internal.instant.listeners.a_2,
                    input as InstantPdfDocument,
                    extra as InstantDocumentState
                )
            }
            else -> {
                // This branch also catches any unexpected kind, so a wrong kind fails here on its
                // casts.
                com.pspdfkit.internal.instant.listeners.a_2.a(
                    target as com.pspdfkit.internal.instant.listeners.a_2,
                    input as InstantPdfDocument,
                    extra as String
                )
            }
        }
    }
}
