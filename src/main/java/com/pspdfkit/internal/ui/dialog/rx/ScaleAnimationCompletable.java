/*
 * Runs a scale animation on a view as an RxJava Completable source. Each subscription makes the
 * view visible, scales it between 0 and 1 in the chosen direction, and completes the emitter when
 * the animation ends. If the view already sits at the target scale, the emitter completes at once
 * and no animation runs. After a scale-down the view is hidden, as GONE by default or as INVISIBLE
 * when the four-argument constructor asks for it. The animation's end action is a dispatcher built
 * with this instance and the emitter, and notifyAnimationEnd is the static route into the private
 * end handler.
 */
package com.pspdfkit.internal.ui.dialog.rx;

import app.dispatch.RunnableDispatcher;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public class ScaleAnimationCompletable implements CompletableOnSubscribe {

  private final View view;
  private final ScaleMode mode;
  private final long duration;
  /**
   * Both interpolators are created once per instance and reused by every subscription.
   */
  private final Interpolator decelerateInterpolator = new DecelerateInterpolator();
  private final Interpolator accelerateInterpolator = new AccelerateInterpolator();
  /** Whether a scaled-down view becomes INVISIBLE instead of GONE. */
  private final boolean invisibleWhenHidden;

  public enum ScaleMode {
    SCALE_DOWN,
    SCALE_UP
  }

  /**
   * Leaves invisibleWhenHidden false, so a scaled-down view ends up GONE.
   */
  public ScaleAnimationCompletable(final View view, final ScaleMode mode, final long duration) {
    this.view = view;
    this.mode = mode;
    this.duration = duration;
    this.invisibleWhenHidden = false;
  }

  public ScaleAnimationCompletable(
      final View view, final ScaleMode mode, final long duration, final boolean invisibleWhenHidden) {
    this.view = view;
    this.mode = mode;
    this.duration = duration;
    this.invisibleWhenHidden = invisibleWhenHidden;
  }

  /** End action of the scale animation. */
  public static void notifyAnimationEnd(
      final ScaleAnimationCompletable completable, final CompletableEmitter completableEmitter) {
    completable.onAnimationEnd(completableEmitter);
  }

  @Override
  public void subscribe(final CompletableEmitter completableEmitter) {
    // Made visible first so that a hidden view can be seen while it grows; on the early SCALE_DOWN
    // return below it is hidden again straight away.
    view.setVisibility(View.VISIBLE);

    float endScaleX;
    float endScaleY;
    float fromScaleX;
    float fromScaleY;

    if (mode == ScaleMode.SCALE_DOWN) {
      endScaleX = endScaleY = 0f;
      fromScaleX = fromScaleY = 1f;
    } else {
      endScaleX = endScaleY = 1f;
      fromScaleX = fromScaleY = 0f;
    }

    // Exact float comparison: for SCALE_DOWN only scaleX and scaleY both equal to 0.0 skip the
    // animation, and a value such as 0.01 still animates.
    if (view.getScaleX() == endScaleX && view.getScaleY() == endScaleY) {
      // Just notify complete.
      if (mode == ScaleMode.SCALE_DOWN) {
        view.setVisibility(invisibleWhenHidden ? View.INVISIBLE : View.GONE);
      }
      completableEmitter.onComplete();
      return;
    }

    // The start scale is forced, so a view left halfway at 0.5 restarts from 1 when shrinking or
    // from 0 when growing.
    view.setScaleX(fromScaleX);
    view.setScaleY(fromScaleY);
    view.animate()
        .scaleX(endScaleX)
        .scaleY(endScaleY)
        .setDuration(duration)
        .setInterpolator(mode == ScaleMode.SCALE_DOWN ? decelerateInterpolator : accelerateInterpolator)
        .withEndAction(new RunnableDispatcher(28, this, completableEmitter));
  }

  /**
   * Same ending as the early-return path: hide only after a scale-down, then complete.
   */
  private void onAnimationEnd(final CompletableEmitter completableEmitter) {
    if (mode == ScaleMode.SCALE_DOWN) {
      view.setVisibility(invisibleWhenHidden ? View.INVISIBLE : View.GONE);
    }
    completableEmitter.onComplete();
  }
}
