package com.pspdfkit.internal.utilities

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.ListView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.pspdfkit.R

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The main purpose for this class is to provide simple functionality to work with views.
 */
public object ViewUtils {
    /**
     * Padding in dp added around a rectangle by [expandRect].
     */
    private const val PRIVATE_TOUCH_PADDING = 10

    /**
     * Expands the box by [PRIVATE_TOUCH_PADDING] in all directions.
     */
    @JvmStatic
    public fun expandRect(ctx: Context, rect: RectF): Rect {
        // The dp padding is truncated to whole pixels. For example, 10dp at density 2.75 gives
        // 27px.
        val padding = dpToPx(ctx, PRIVATE_TOUCH_PADDING)

        val result = Rect()
        // roundOut rounds outward, so the integer rect always contains the original before padding
        // is added.
        rect.roundOut(result)
        result.left -= padding
        result.right += padding
        result.top -= padding
        result.bottom += padding

        return result
    }

    /**
     * Converts a dp value to px.
     */
    @JvmStatic
    public fun dpToPx(ctx: Context, dp: Int): Int {
        // Truncates toward zero, so small results may lose up to one pixel.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), ctx.resources.displayMetrics)
            .toInt()
    }

    /**
     * Converts a dp value to px.
     * @param dp The dp value.
     * @return The px value.
     */
    @JvmStatic
    public fun dpToPx(ctx: Context, dp: Float): Float {
        return dpToPx(ctx.resources.displayMetrics, dp)
    }

    /**
     * Converts a dp value to px using provided display metrics.
     * @param metrics The display metrics.
     * @param dp The dp value.
     * @return The px value.
     */
    public fun dpToPx(metrics: DisplayMetrics, dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    /**
     * Converts a pixel value to density independent pixels that the PDF viewer can handle.
     */
    public fun pxToDp(px: Float, context: Context): Float {
        val metrics = context.resources.displayMetrics
        // densityDpi == 160 for non-density-scaled devices

        val densityScaling = metrics.densityDpi.toFloat() / 160
        // notice how this is the inverse of the dpToPx() method

        return px / densityScaling
    }

    /**
     * Same as [.pxToDp] but for scaled pixel values.
     */
    public fun pxToSp(px: Float, context: Context): Float {
        // scaledDensity includes the user's font scale, unlike the dp conversion.
        return px / context.resources.displayMetrics.scaledDensity
    }

    /**
     * Converts a scaled pixel value to px.
     */
    @JvmStatic
    public fun spToPx(context: Context, sp: Float): Int {
        // Truncated to whole pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()
    }

    /**
     * Gets an Activity from a Context.
     *
     * @param context The context to unwrap
     */
    @JvmStatic
    public fun getActivity(context: Context): Activity? {
        var ctx = context
        // Context wrappers can be nested, so base contexts are followed until an Activity is found
        // or a non-wrapper is reached.
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    @JvmStatic
    public fun getActivityFromView(view: View): Activity {
        var ctx = view.context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        // Unlike getActivity, this throws instead of returning null.
        throw IllegalStateException("Can't retrieve activity from view context.")
    }

    @JvmStatic
    public fun getFragmentManager(context: Context): FragmentManager? {
        val activity = getActivity(context)
        // Only FragmentActivity exposes a support fragment manager. Other activities, or none,
        // give null.
        return if (activity is FragmentActivity) {
            activity.supportFragmentManager
        } else null
    }

    public fun getFragmentManagerFromView(view: View): FragmentManager {
        val activity = getActivity(view.context)
        if (activity is FragmentActivity) {
            return activity.supportFragmentManager
        }
        // Throws when the view's context does not lead to a FragmentActivity.
        throw IllegalStateException("Can't retrieve fragment manager from view context.")
    }

    @JvmStatic
    public fun setLayoutDirectionLtr(v: View) {
        v.layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    /**
     * Returns `true` if and only if the current resource configuration is RTL.
     */
    @JvmStatic
    public fun isRtl(ctx: Context?): Boolean {
        // A null context counts as not RTL.
        return ctx != null && ctx.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Tints a drawable by a color
     * @param drawable The target to tint
     * @param tint The target tint color
     */
    @JvmStatic
    public fun tintDrawable(drawable: Drawable, tint: Int): Drawable {
        y1.a_2.g(drawable, tint)
        return drawable
    }

    /**
     * Tints a drawable by a color and set the tint mode.
     * @param drawable The target to tint
     * @param tint The target tint color
     * @param tintMode The target tint mode
     */
    @JvmStatic
    public fun tintDrawable(drawable: Drawable, tint: Int, tintMode: PorterDuff.Mode?): Drawable {
        val tintedDrawable = tintDrawable(drawable, tint)
        y1.a_2.i(tintedDrawable, tintMode)
        return tintedDrawable
    }

    /**
     * Tints the background of a view.
     *
     * @param view The target view whose background drawable needs to be tinted.
     * @param tint The target tint color.
     */
    @JvmStatic
    public fun tintBackground(view: View, tint: Int) {
        // The background is tinted in place and then reassigned.
        val background = tintDrawable(view.background, tint)
        view.background = background
    }

    @SuppressLint("Recycle")
    @JvmStatic
    public fun getDefaultAnimationDuration(): Long {
        // A fresh animator reports the platform default duration. It is never started.
        val animator = ValueAnimator()
        return animator.duration
    }

    /**
     * Returns a mutated [Drawable] for [drawableRes], or `null` if [drawableRes] is 0 or can't be loaded.
     * @param context The context to load the drawable.
     * @param drawableRes The target drawable resource.
     */
    @JvmStatic
    public fun getDrawable(context: Context?, drawableRes: Int): Drawable? {
        // Resource id 0 means no drawable and returns null without touching the context.
        if (drawableRes == 0) {
            return null
        }

        // context must be non-null once drawableRes is nonzero; otherwise this throws.
        val drawable: Drawable? = d0.j_2.F(context!!, drawableRes)
        drawable ?: return null
        // mutate lets later changes, such as tinting, avoid affecting other users of the same
        // resource.
        return drawable.mutate()
    }

    /**
     * Returns a [Drawable] object with the color provided by [tint].
     * @param context The context to load the drawable.
     * @param drawableRes The target drawable resource.
     * @param tint The target tint color.
     */
    @JvmStatic
    public fun getTintedDrawable(context: Context?, drawableRes: Int, tint: Int): Drawable? {
        if (drawableRes == 0) {
            return null
        }

        val drawableCheck: Drawable? = d0.j_2.F(context!!, drawableRes)
        drawableCheck ?: return null
        // Mutated before tinting so the tint stays on this instance.
        val drawable = drawableCheck.mutate()
        return tintDrawable(drawable, tint)
    }

    /**
     * The default drawable for a gradient.
     */
    @JvmStatic
    public fun createGradientDrawable(orientation: GradientDrawable.Orientation?): GradientDrawable {
        val colors = intArrayOf(
            Color.argb(70, 80, 80, 80),
            Color.TRANSPARENT,
        )

        return GradientDrawable(orientation, colors)
    }

    /**
     * Sets the rounded corner background with the provided color.
     */
    @JvmStatic
    public fun setRoundedBackground(view: View, color: Int, cornerRadii: FloatArray) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadii = cornerRadii
        drawable.setColor(color)

        view.background = drawable
    }

    /**
     * Crossfades the background of a view into the background specified.
     * @param view The view to perform a transition animation.
     * @param background The background drawable to transit to.
     * @param duration The milliseconds duration of the transition animation.
     */
    @JvmStatic
    public fun crossfadeBackground(view: View, background: Drawable, duration: Int) {
        // With no current background, the fade starts from transparent.
        val oldBackground = view.background ?: ColorDrawable(Color.TRANSPARENT)
        val newBackground = TransitionDrawable(arrayOf(oldBackground, background))
        // The transition starts before the drawable is attached and runs for duration
        // milliseconds.
        newBackground.startTransition(duration)
        view.background = newBackground
    }

    /**
     * Set background of [Dialog]
     */
    @JvmStatic
    public fun setDialogBackground(dialog: Dialog, backgroundColor: Int, cornerRadius: Float) {
        // There is no window object available for some reason.
        if (dialog.window == null) {
            return
        }

        // The inset leaves margin around the dialog's rounded shape.
        val inset = dialog.context.resources.getDimensionPixelOffset(R.dimen.pspdf__alert_dialog_inset)

        val shapeDrawable = GradientDrawable()
        shapeDrawable.setColor(backgroundColor)
        shapeDrawable.shape = GradientDrawable.RECTANGLE
        shapeDrawable.cornerRadius = cornerRadius

        val backgroundDrawable = InsetDrawable(shapeDrawable, inset, inset, inset, inset)
        val window = dialog.window
        window!!.setBackgroundDrawable(backgroundDrawable)
    }

    /**
     * Dispatches the [ev] to the [view].
     */
    @JvmStatic
    public fun forwardTouchEvent(view: View, ev: MotionEvent): Boolean {
        // Forward the event only if the view has a parent.
        return if (view.parent != null) {
            if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                // Stops ancestors from intercepting the rest of this gesture once it starts.
                view.parent.requestDisallowInterceptTouchEvent(true)
            }

            // The event is shifted into the view's own coordinates. This assumes it is given in
            // the parent's coordinates.
            val xp = -view.left.toFloat()
            val yp = -view.top.toFloat()

            ev.offsetLocation(xp, yp)
            val result = view.dispatchTouchEvent(ev)
            // The offset is undone so the caller's event is left as it was.
            ev.offsetLocation(-xp, -yp)

            result
        } else {
            false
        }
    }

    /**
     * Checks if user motion event has been moved.
     *
     * @param c The context to have access to the view configuration.
     * @param startX The event starting x coordinate.
     * @param startY The event starting y coordinate.
     * @param endX The event ending x coordinate.
     * @param endY The event ending y coordinate.
     * @return Whether the moved distance exceeds the touch slop.
     */
    @JvmStatic
    public fun isTouchMoved(c: Context, startX: Int, startY: Int, endX: Int, endY: Int): Boolean {
        // Uses Euclidean distance. For example, a move of (3, 4) is 5px, compared against the
        // scaled touch slop.
        return sqrt((endX - startX).toDouble().pow(2.0) + (endY - startY).toDouble().pow(2.0)) > ViewConfiguration.get(c).scaledTouchSlop
    }

    /**
     * Adds a footer view to the list, preceded by an empty selectable footer
     * when the footer itself is not selectable.
     */
    @JvmStatic
    public fun addFooter(listView: ListView, footerView: View, isSelectable: Boolean) {
        // The zero-height selectable footer is added first, before the non-selectable footer view.
        if (!isSelectable) {
            val dummyView = View(listView.context)
            dummyView.layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0)
            listView.addFooterView(dummyView, null, true)
        }
        listView.addFooterView(footerView, null, isSelectable)
    }

    /**
     * Remove the listener and perform the listener's method's invoke.
     */
    @JvmStatic
    public fun addOneShotGlobalLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        view.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed before calling the listener so it runs once, even if the listener
                    // triggers another layout.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    listener.onGlobalLayout()
                }
            })
    }

    /**
     * Remove the listener and perform the listener's method's invoke.
     */
    @JvmStatic
    public fun addOnPreDrawListenerOnce(view: View, listener: ViewTreeObserver.OnPreDrawListener) {
        view.viewTreeObserver
            .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The caller's return value decides whether this draw proceeds.
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    return listener.onPreDraw()
                }
            })
    }

    /**
     * Check that the touch event is inside the bounds of the view.
     */
    @JvmStatic
    public fun isTouchInsideView(view: View, e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y
        // Compared against the view's bounds in its parent, so e must be in the parent's
        // coordinates. Right and bottom are excluded.
        return x >= view.left && x < view.right && y >= view.top && y < view.bottom
    }
}
