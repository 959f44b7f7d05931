// Stand-in for the SDK's form editing delegate: what the page's special mode view hands the form mode's
// handler, the form element being edited.
package com.pspdfkit.internal.specialMode.handler;

public interface FormModeDelegate {
    com.pspdfkit.forms.FormElement getFormElement();
}
