/*
 * Gathers unrelated helpers behind one class that implements several factory, source and listener
 * interfaces, with kind choosing what get and construct produce. Tab indicator placement works in
 * two steps: getTabBounds computes a rectangle per tab, and setIndicatorBounds mixes the start and
 * end rectangles by a fraction into the drawable's horizontal bounds. deleteSurroundingCodePoints
 * widens a delete around a collapsed cursor to cover whole EmojiGlyphSpan spans. The version,
 * open-helper and signature methods each wrap one call.
 */
package app.data.dao

import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.view.View
import android.view.inputmethod.InputConnection

import com.auth0.android.request.internal.a_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.q3
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.w3
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.measurement.x4_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.material.tabs.TabLayout

import anim.LerpUtils
import app.limits.IVersions
import app.limits.LimitUtils
import auth.RequestDefaults
import db.framework.FrameworkOpenHelper
import db.helper.OpenHelper
import db.helper.OpenHelperConfiguration
import db.helper.OpenHelperFactory
import display.DisplayUtils
import emoji.EmojiGlyphSpan
import factories.ObjectConstructor
import listeners.EventListener
import sources.ValueSource
import suppliers.ValueSupplier
import tabs.TabItemView

import java.util.TreeMap

import kotlin.reflect.KClass

open class UiUtils(val kind: Int) : OpenHelperFactory, ValueSource, ObjectConstructor, IVersions, EventListener, ValueSupplier {

    constructor(values: IntArray, animator: ValueAnimator) : this(2)

    override fun create(params: OpenHelperConfiguration): OpenHelper {
        return FrameworkOpenHelper(params.context, params.name, params.callback)
    }

    /**
     * Each branch's value is its last expression: a Boolean for kinds 23, 25, 26 and 28, and a
     * Long narrowed to Int for 24, 27 and every other kind. The first expression's result is
     * discarded, though its cast still throws ClassCastException on a type mismatch.
     */
    override fun get(): Any? = when (kind) {
        23 -> {
            u4_2.b.get() as x4_2
            w4_2.f.a() as Boolean
        }
        24 -> {
            f3_2.b.get() as e3_2
            (h3_2.O.a() as Long).toInt()
        }
        25 -> {
            x3_2.b.get() as w3
            z3_2.a.a() as Boolean
        }
        26 -> {
            h4_2.b.get() as g4_2
            j4_2.a.a() as Boolean
        }
        27 -> {
            f3_2.b.get() as e3_2
            (h3_2.S.a() as Long).toInt()
        }
        28 -> {
            r3_2.b.get() as q3
            t3_2.b.a() as Boolean
        }
        else -> {
            f3_2.b.get() as e3_2
            (h3_2.R.a() as Long).toInt()
        }
    }

    companion object {

        @JvmStatic
        fun getTabBounds(tabLayout: TabLayout, tab: View?): RectF {
            // A null tab yields an all-zero RectF, which setIndicatorBounds then uses as edges at
            // 0.
            if (tab == null) return RectF()

            // When tabLayout.E is true or the view is not a TabItemView, the view's full left,
            // top, right and bottom frame is used instead of a content box.
            if (!tabLayout.E && tab is TabItemView) {
                var width = tab.contentWidth
                var height = tab.contentHeight
                // The content box is widened to at least 24dp in pixels, but its height is never
                // adjusted.
                val minWidth = DisplayUtils.dpToPx(tab.getContext(), 24).toInt()
                if (width < minWidth) width = minWidth

                // Integer division centers the box on the tab: a tab from 100 to 300 with width 48
                // gives centerX 200, left 176 and right 224; an odd width such as 49 still yields
                // 176 and 224, losing one pixel.
                val centerX = (tab.left + tab.right) / 2
                val centerY = (tab.top + tab.bottom) / 2
                val left = centerX - width / 2
                val right = centerX + width / 2
                val top = centerY - height / 2
                val bottom = centerY + height / 2
                return RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            } else return RectF(tab.left.toFloat(), tab.top.toFloat(), tab.right.toFloat(), tab.bottom.toFloat())
        }

        @JvmStatic
        fun assertKClass(owner: UiUtils, kClass: KClass<*>) {
            // Only the non-null parameter checks apply here.
        }

        @JvmStatic
        public fun deleteSurroundingCodePoints(
            ic: InputConnection?,
            content: Editable?,
            n: Int,
            afterLength: Int,
            countCodePoints: Boolean
        ): Boolean {
            // Returns false, deleting nothing, when either argument is null, a length is negative,
            // there is no selection, or the selection covers text rather than being a single
            // cursor.
            if (content == null || ic == null) return false

            if (n < 0 || afterLength < 0) return false

            var start = Selection.getSelectionStart(content)
            var end = Selection.getSelectionEnd(content)
            if (start == -1 || end == -1) return false

            if (start != end) return false

            if (countCodePoints) {
                // Walk back over n code points; an unpaired surrogate gives -1.
                var remaining = Math.max(n, 0)
                var textLength = content.length
                if (start < 0 || textLength < start) {
                    start = -1
                } else {
                    // afterLowSurrogate marks that a low surrogate was just passed, so the next
                    // char back must be its high surrogate and the pair counts as one code point.
                    // With "a" then a pair and the cursor at 3, n = 1 visits index 2, then index
                    // 1, and ends at start 1.
                    var afterLowSurrogate = false
                    while (remaining > 0) {
                        start--
                        if (start < 0) {
                            start = if (afterLowSurrogate) -1 else 0
                            break
                        }
                        val c = content[start]
                        if (afterLowSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                start = -1
                                break
                            }
                            remaining--
                            afterLowSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remaining--
                        } else if (Character.isHighSurrogate(c)) {
                            start = -1
                            break
                        } else {
                            afterLowSurrogate = true
                        }
                    }
                }

                // Walk forward over afterLength code points; an unpaired surrogate gives -1.
                remaining = Math.max(afterLength, 0)
                textLength = content.length
                if (end < 0 || textLength < end) {
                    end = -1
                } else {
                    var afterHighSurrogate = false
                    while (remaining > 0) {
                        if (end >= textLength) {
                            // Reaching the end clamps to the text length, except mid-pair, where a
                            // dangling high surrogate fails the whole call.
                            end = if (afterHighSurrogate) -1 else textLength
                            break
                        }
                        val c = content[end]
                        if (afterHighSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                end = -1
                                break
                            }
                            remaining--
                            end++
                            afterHighSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remaining--
                            end++
                        } else if (Character.isLowSurrogate(c)) {
                            end = -1
                            break
                        } else {
                            end++
                            afterHighSurrogate = true
                        }
                    }
                }

                if (start == -1 || end == -1) return false

            } else {
                // When counting chars instead of code points, the range is only clamped to the
                // text bounds, so it may split a surrogate pair.
                start = Math.max(start - n, 0)
                end = Math.min(end + afterLength, content.length)
            }

            // Deletion only happens when at least one EmojiGlyphSpan is found in the range; with
            // none, the method returns false and the text is left as is.
            val spans = content.getSpans(start, end, EmojiGlyphSpan::class.java)
            if (spans != null && spans.size > 0) {
                for (spanned in spans) {
                    val st = content.getSpanStart(spanned)
                    val en = content.getSpanEnd(spanned)
                    // The range grows to cover every found span completely, so no span is cut in
                    // half, and is then clamped back to the text.
                    start = Math.min(st, start)
                    end = Math.max(en, end)
                }
                start = Math.max(start, 0)
                end = Math.min(end, content.length)

                ic.beginBatchEdit()
                content.delete(start, end)
                ic.endBatchEdit()
                return true
            } else return false
        }

        @JvmStatic
        fun isOnMainThread(): Boolean {
            // Threads without a Looper get null from myLooper, so they report false.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        @JvmField
        var instance: UiUtils? = null
    }

    override fun getRemoteVersion(context: Context, name: String, forced: Boolean): Int {
        return LimitUtils.checkLimit(context, name, forced)
    }

    /**
     * The fast path returns the cached a_2.c without locking; the null re-check inside
     * synchronized(this) stops two callers that lock on this same object from both building one.
     */
    fun authRequestInstance(): a_2 {
        a_2.c?.let { return it }
        synchronized(this) {
            if (a_2.c == null) {
                a_2.c = a_2(RequestDefaults())
            }
        }
        return a_2.c!!
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // The signatures field is nullable, so callers must handle a null array; an unknown
        // package throws NameNotFoundException.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    override fun getLocalVersion(context: Context, name: String): Int {
        return LimitUtils.limitOf(context, name)
    }

    /**
     * Kind 8 yields an empty TreeMap, which orders keys naturally and so needs mutually comparable
     * keys; every other kind yields an empty, insertion-ordered LinkedHashSet.
     */
    override fun construct(): Any? = when (kind) {
        8 -> TreeMap<Any?, Any?>()
        else -> LinkedHashSet<Any?>()
    }

    /**
     * startFraction is passed to LerpUtils.lerp with the start and end tabs' left edges, and again
     * with their right edges, while the drawable keeps its current top and bottom.
     */
    fun setIndicatorBounds(tabLayout: TabLayout, startTab: View?, endTab: View?, startFraction: Float, indicator: Drawable) {
        val left = getTabBounds(tabLayout, startTab)
        val right = getTabBounds(tabLayout, endTab)
        indicator.setBounds(LerpUtils.lerp(startFraction, left.left.toInt(), right.left.toInt()),
            indicator.bounds.top,
            LerpUtils.lerp(startFraction, left.right.toInt(), right.right.toInt()),
            indicator.bounds.bottom)
    }
}
