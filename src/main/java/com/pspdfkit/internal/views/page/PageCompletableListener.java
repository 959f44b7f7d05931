package com.pspdfkit.internal.views.page;

import io.reactivex.rxjava3.core.CompletableEmitter;

/**
 * Connects a page render to a Completable emitter.
 */
public final class PageCompletableListener implements PageView2.PageRenderListener {

  public final CompletableEmitter completable;

  public final int type;

  public PageCompletableListener(CompletableEmitter p1, int p2) {
    this.type = p2;
    completable = p1;
  }

  @Override
  public final void onRender(PageView2 pageView, PageView2.RenderQuality quality) {
    // Type 0 uses the quiet variant and any other value the regular one; both get the same view
    // and quality.
    switch (type) {
      case 0:
        PageAnnotationRenderer.runCompletableQuietly(completable, pageView, quality);
        break;
      default:
        PageAnnotationRenderer.runCompletable(completable, pageView, quality);
        break;
    }
  }
}
