/*
 * Dispatches a received value by type code. Codes 0, 1 and 3, and any code not matched by a case,
 * treat it as a Throwable and pass it with the stored target to a form or download error handler.
 * Code 2 shows it as a Bitmap in the stored ImageView.
 */
package com.pspdfkit.internal.views.page;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.pspdfkit.internal.media.MediaInstance;

import functions.Consumer;

public final class PageImageConsumer implements Consumer {

  public final int type;

  public final Object target;

  public PageImageConsumer(int p1, Object p2) {
    this.type = p1;
    target = p2;
  }

  @Override
  public final void accept(Object value) {
    switch (type) {
      case 0:
        FormPageController.handleFormError((FormPageController) target, (Throwable) value);
        break;
      case 1:
        DownloadItem.logMediaError((MediaInstance) target, (Throwable) value);
        break;
      case 2:
        ((ImageView) target).setImageBitmap((Bitmap) value);
        break;
      case 3:
        DownloadItem.logUriError((Uri) target, (Throwable) value);
        break;
      default:
        DownloadItem.logDownloadError((DownloadItem) target, (Throwable) value);
        break;
    }
  }
}
