// Stands in for the SDK's popup toolbar preparation listener: told before the text selection toolbar is shown.
package com.pspdfkit.listeners;

import com.pspdfkit.ui.toolbar.popup.PdfTextSelectionPopupToolbar;

public interface OnPreparePopupToolbarListener {
    void onPrepareTextSelectionPopupToolbar(PdfTextSelectionPopupToolbar toolbar);
}
