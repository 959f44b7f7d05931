// Stand-in for the SDK's internal text selection controller: the public controller of a text selection
// mode, as the page's special mode view is handed it (TextSelectionSpecialModeHandler).
package com.pspdfkit.internal.specialMode.handler;

public interface TextSelectionController extends com.pspdfkit.ui.special_mode.controller.TextSelectionController {
}
