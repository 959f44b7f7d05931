/*
 * Renderer completion callback tagged with a type and an argument; only type 3 does anything on
 * completion.
 */
package com.pspdfkit.internal.views.page;

import java.util.List;

/**
 * Runs a renderer task once a refresh is done; the type decides which. Type 3 empties the list of
 * annotations whose refresh was queued, since they are now drawn.
 */
public final class PageTaskCallback implements PageAnnotationRenderer.Callback {

  public final int type;

  public final Object argument;

  public PageTaskCallback(int p1, Object p2) {
    this.type = p1;
    argument = p2;
  }

  @Override
  public void onComplete() {
    // The argument must then be a List; it is cleared in place, so whoever holds that list sees it
    // empty.
    if (type == 3) {
      ((List<?>) argument).clear();
    }
  }
}
