/*
 * Runs one PageAnnotationRenderer task chosen by type code: 0 resets its dirty state, and any
 * other code runs its queued refresh.
 */
package com.pspdfkit.internal.views.page;

import functions.Action2;

public final class PageTaskRunnable implements Action2 {

  public final PageAnnotationRenderer target;

  public final int type;

  public PageTaskRunnable(PageAnnotationRenderer p1, int p2) {
    this.type = p2;
    target = p1;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        target.resetDirty();
        break;
      default:
        target.refreshQueued();
        break;
    }
  }
}
