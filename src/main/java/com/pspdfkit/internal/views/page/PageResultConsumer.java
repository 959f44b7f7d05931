/*
 * Hands a received value to a PageAnnotationRenderer by type code: 0 logs it as a refresh error, 1
 * brings the listed views to the front, and any other code updates annotation views from the list.
 */
package com.pspdfkit.internal.views.page;

import java.util.List;

import functions.Consumer;

public final class PageResultConsumer implements Consumer {

  public final PageAnnotationRenderer target;

  public final int type;

  public PageResultConsumer(PageAnnotationRenderer p1, int p2) {
    this.type = p2;
    target = p1;
  }

  @Override
  public final void accept(Object value) {
    switch (type) {
      case 0:
        target.logRefreshError((Throwable) value);
        break;
      case 1:
        target.bringViewsToFront((List) value);
        break;
      default:
        target.updateAnnotationViews((List) value);
        break;
    }
  }
}
