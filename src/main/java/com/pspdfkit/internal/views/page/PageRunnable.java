/*
 * Runs one deferred page step chosen by type code: 0 tells the PageLifecycle target that the page
 * is ready, and any other code flushes a PageEditor.PendingUpdate target.
 */
package com.pspdfkit.internal.views.page;

public final class PageRunnable implements Runnable {

  public final int type;

  public final Object target;

  public PageRunnable(int p1, Object p2) {
    this.type = p1;
    target = p2;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        PageLifecycle.notifyPageReady((PageLifecycle) target);
        break;
      default:
        PageEditor.PendingUpdate.flush((PageEditor.PendingUpdate) target);
        break;
    }
  }
}
