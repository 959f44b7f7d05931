/*
 * Feeds each received annotation to the owning PageMediaController: type 0 updates that
 * annotation's media, and any other type registers it.
 */
package com.pspdfkit.internal.views.page;

import com.pspdfkit.annotations.Annotation;

import functions.Consumer;

public final class AnnotationPageConsumer implements Consumer {

  public final int type;

  public final PageMediaController owner;

  public AnnotationPageConsumer(PageMediaController p1, int p2) {
    this.type = p2;
    owner = p1;
  }

  @Override
  public final void accept(Object value) {
    // The value is cast to Annotation, so any other object throws ClassCastException here.
    switch (type) {
      case 0:
        PageMediaController.updateMediaFor(owner, (Annotation) value);
        break;
      default:
        PageMediaController.registerMedia(owner, (Annotation) value);
        break;
    }
  }
}
