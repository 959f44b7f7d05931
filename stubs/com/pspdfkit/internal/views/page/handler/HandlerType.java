// Stand-in for the SDK's kinds of special mode handler.
package com.pspdfkit.internal.views.page.handler;

public enum HandlerType {
    ANNOTATION_CREATION,
    TEXT_SELECTION,
    FORM_EDITING
}
