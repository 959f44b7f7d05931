/*
 * Forwards render completion to the owning PageView and lets that view decide, one FormElement at
 * a time, whether a tested object is included; every tested object must be a FormElement.
 */
package com.pspdfkit.internal.views.page;

import com.pspdfkit.forms.FormElement;

import functions.AnnotationPredicate;

public final class PageViewCallback
    implements PageAnnotationRenderer.Callback, AnnotationPredicate {

  public final PageView owner;

  public PageViewCallback(PageView p1) {
    this.owner = p1;
  }

  @Override
  public void onComplete() {
    owner.onRenderComplete();
  }

  @Override
  public boolean test(Object obj) {
    return PageView.shouldIncludeFormElement(owner, (FormElement) obj);
  }
}
