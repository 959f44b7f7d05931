package com.pspdfkit.internal.views.page;

import io.reactivex.rxjava3.core.CompletableEmitter;

/**
 * Connects a page render to a Completable emitter.
 */
public final class PageCompletableListener implements PageLayerRenderer.RenderListener {

  public final CompletableEmitter completable;

  public final int type;

  public PageCompletableListener(CompletableEmitter p1, int p2) {
    this.type = p2;
    completable = p1;
  }

  @Override
  public final void onRendered() {
    // Type 0 answers a page render, any other value a render the page waited for; both complete
    // the emitter.
    switch (type) {
      case 0:
        completable.onComplete();
        break;
      default:
        completable.onComplete();
        break;
    }
  }
}
