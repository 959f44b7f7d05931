/*
 * Subscription body of a Completable: it starts the renderer's page refresh and hands over the
 * emitter, which the renderer completes itself.
 */
package com.pspdfkit.internal.views;

import com.pspdfkit.internal.views.page.PageAnnotationRenderer;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/**
 * Starts a page render for a renderer's refresh; the emitter completes once the page is drawn. Type
 * 1 passes on whether the render may wait for the page to be attached.
 */
public final class PageRefreshTask implements CompletableOnSubscribe {

  public final PageAnnotationRenderer target;

  public final boolean waitForAttach;

  public final int type;

  public PageRefreshTask(PageAnnotationRenderer p1, boolean p2, int p3) {
    this.type = p3;
    target = p1;
    waitForAttach = p2;
  }

  @Override
  public void subscribe(CompletableEmitter emitter) {
    // Runs on every subscription, so subscribing twice starts two refreshes; the emitter is cast
    // to the type the renderer takes.
    target.refreshPageRender(waitForAttach, (io.reactivex.rxjava3.core.b_2) emitter);
  }
}
