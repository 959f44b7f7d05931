// Stands in for the SDK's page form element handler (com.pspdfkit.internal.views.page.PageFormElementHandler);
// only the member a consumer branch names. Its body is not in this build and no caller in it reaches that branch.
package com.pspdfkit.internal.views.page;

public class PageFormElementHandler {
    public static void onFormElementResult(PageFormElementHandler handler, com.pspdfkit.forms.FormElement element,
            com.pspdfkit.internal.views.forms.FormElementView view, Boolean result) {
        throw new UnsupportedOperationException("PageFormElementHandler.onFormElementResult is not in this build");
    }
}
