/*
 * Plays a rendition action on the screen annotation it points to. Once that annotation is resolved
 * for the view's document, the page view at its page index plays the rendition through its media
 * player.
 */
package com.pspdfkit.internal.annotations.actions.executors

import com.pspdfkit.annotations.ScreenAnnotation
import com.pspdfkit.annotations.actions.ActionSender
import com.pspdfkit.annotations.actions.RenditionAction
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.utils.PdfLog

internal class RenditionActionExecutor(private val documentView: DocumentView) :
  ActionExecutor<RenditionAction> {
  override fun executeAction(action: RenditionAction, actionSender: ActionSender?): Boolean {
    val document = documentView.getDocument() ?: return false
    K9.t_2(
        action.getScreenAnnotationAsync(document), A9.c_2.a(), 0
    ).d(
        D9.c_2 { annotation: ScreenAnnotation ->
          val pageView = documentView.getPageView(annotation.pageIndex)
          // Nothing plays if that page currently has no view, or if its view has no media player.
          if (pageView != null) {
            pageView.mediaPlayer?.playRendition(action)
          }
        }, RenditionErrorLogger, F9.f_2.c
    )
    // True means the lookup was started, not that anything played.
    return true
  }

  private object RenditionErrorLogger : D9.c_2<Throwable> {
    override fun accept(throwable: Throwable) {
      PdfLog.e(TAG, "Trying to execute RenditionAction not pointing to any Screen annotation.")
    }

    private const val TAG = "PSPDF.RenditionActExec"
  }
}
