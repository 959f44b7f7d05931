/*
 * Runs one of two PageMediaController steps chosen by its type code: 0 reports that loading was
 * disposed, and any other code reports that annotations loaded.
 */
package com.pspdfkit.internal.views.page;

import functions.Action2;

public final class PageActionRunnable implements Action2 {

  public final int type;

  public final PageMediaController owner;

  public PageActionRunnable(PageMediaController p1, int p2) {
    this.type = p2;
    owner = p1;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        PageMediaController.onLoadingDisposed(owner);
        break;
      default:
        PageMediaController.onAnnotationsLoaded(owner);
        break;
    }
  }
}
