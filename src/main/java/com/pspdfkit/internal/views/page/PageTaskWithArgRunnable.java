/*
 * Runs one PageAnnotationRenderer task that needs an argument: type 0 passes a Callback to
 * notifyDone, and any other code passes an AnnotationView to recycleAnnotationView. The argument
 * is cast only when run, so a mismatch fails then rather than at construction.
 */
package com.pspdfkit.internal.views.page;

import com.pspdfkit.internal.views.annotations.AnnotationView;

import functions.Action2;

public final class PageTaskWithArgRunnable implements Action2 {

  public final PageAnnotationRenderer target;

  public final Object argument;

  public final int type;

  public PageTaskWithArgRunnable(
      PageAnnotationRenderer p1, Object p2, int p3) {
    this.type = p3;
    target = p1;
    argument = p2;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        target.notifyDone((PageAnnotationRenderer.Callback) argument);
        break;
      default:
        target.recycleAnnotationView((AnnotationView) argument);
        break;
    }
  }
}
