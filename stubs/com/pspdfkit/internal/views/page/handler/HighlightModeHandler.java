// Stand-in for the SDK's highlight tool handler, as the special mode view names it: the text markup
// handler, whose tool is the highlight.
package com.pspdfkit.internal.views.page.handler;

import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class HighlightModeHandler extends TextMarkupModeHandler {
    public HighlightModeHandler(AnnotationCreationHandler handler, AnnotationToolVariant variant) {
        super(handler, variant);
    }
}
