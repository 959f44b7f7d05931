/*
 * Serves as both a render-completion callback and an annotation filter, with target and argument
 * cast according to the type code. On completion, 0 attaches a form element view, 2 adds an
 * annotation view, 3 handles a changed annotation, and any other code, 1 included, handles a
 * changed resize view.
 */
package com.pspdfkit.internal.views.page;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.views.annotations.AnnotationResizeView;
import com.pspdfkit.internal.views.annotations.AnnotationView;
import com.pspdfkit.internal.views.forms.FormElementView;
import com.pspdfkit.internal.views.page.helpers.AnnotationHitFilter;

public final class PageCallback
    implements PageAnnotationRenderer.Callback, AnnotationHitFilter.AnnotationFilter {

  public final int type;

  public final Object target;

  public final Object argument;

  public PageCallback(int p1, Object p2, Object p3) {
    this.type = p1;
    target = p2;
    argument = p3;
  }

  @Override
  public void onComplete() {
    switch (type) {
      case 0:
        FormPageController.attachFormElement(
            (FormPageController) target, (FormElementView) argument);
        break;
      case 2:
        PageEditor.addAnnotationView(
            (PageAnnotationRenderer) target, (AnnotationView) argument);
        break;
      case 3:
        PageEditor.onAnnotationChanged((PageEditor) target, (Annotation) argument);
        break;
      default:
        PageEditor.onResizeViewChanged(
            (PageEditor) target, (AnnotationResizeView) argument);
        break;
    }
  }

  @Override
  public boolean accept(Annotation annotation) {
    // The filter ignores the type code and always casts target to FormPageController and argument
    // to InternalDocument, so it works only on instances built with those two objects.
    return FormPageController.isAnnotationVisible(
        (FormPageController) target, (InternalDocument) argument, annotation);
  }
}
