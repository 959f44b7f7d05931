/*
 * Routes one loaded value to a page-media or download handler chosen by the type code given at
 * construction, so one class serves three callbacks. Type 0 passes a ScreenAnnotation with its
 * RenditionAction, type 1 a RichMediaAnnotation with its RichMediaExecuteAction, and any other
 * code a Uri with its MediaInstance.
 */
package com.pspdfkit.internal.views.page;

import android.net.Uri;

import com.pspdfkit.annotations.RichMediaAnnotation;
import com.pspdfkit.annotations.ScreenAnnotation;
import com.pspdfkit.annotations.actions.RenditionAction;
import com.pspdfkit.annotations.actions.RichMediaExecuteAction;
import com.pspdfkit.internal.media.MediaInstance;

import functions.Consumer;

public final class ActionPageConsumer implements Consumer {

  public final int type;

  public final Object target;

  public final Object argument;

  public ActionPageConsumer(int p1, Object p2, Object p3) {
    this.type = p1;
    target = p2;
    argument = p3;
  }

  @Override
  public final void accept(Object value) {
    // The casts are unchecked, so a target, argument or value of the wrong class for the stored
    // code throws ClassCastException only when accept runs.
    switch (type) {
      case 0:
        PageMediaController.onScreenAnnotationLoaded(
            (PageMediaController) target, (RenditionAction) argument, (ScreenAnnotation) value);
        break;
      case 1:
        PageMediaController.onRichMediaAnnotationLoaded(
            (PageMediaController) target,
            (RichMediaExecuteAction) argument,
            (RichMediaAnnotation) value);
        break;
      default:
        DownloadItem.handleDownloadedUri(
            (DownloadItem) target, (MediaInstance) argument, (Uri) value);
        break;
    }
  }
}
