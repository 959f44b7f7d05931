/*
 * On each animation frame, passes the animated fraction, the start value and 0 to l6.a_2.c, hands
 * the result and the stored margin params to Q0 on the behaviour's L object, then requests layout
 * so the view re-reads those params.
 */
package app.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final View viewRef;
    public final int startVal;
    public final ViewGroup.MarginLayoutParams layoutParams;

    public SideSheetAnimatorListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        this.behavior = sideSheetBehavior;
        this.layoutParams = marginLayoutParams;
        this.startVal = i;
        this.viewRef = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.behavior.L.Q0(this.layoutParams, l6.a_2.c(valueAnimator.getAnimatedFraction(), this.startVal, 0));
        this.viewRef.requestLayout();
    }
}
