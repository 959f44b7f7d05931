/*
 * Supplies one of two toolbars from a TextSelectionPopupController each time invoke is called,
 * chosen by the action id fixed at construction.
 */
package com.pspdfkit.internal.views.document;

public final class DocumentValueSupplier implements na.a_2 {
    /** Selects which toolbar value is supplied. */
    public final int actionId;
    public final TextSelectionPopupController controller;

    public DocumentValueSupplier(TextSelectionPopupController textSelectionPopupController, int actionId) {
        this.actionId = actionId;
        this.controller = textSelectionPopupController;
    }

    @Override
    public final Object invoke() {
        // Only id 0 yields the paste toolbar; any other id yields the text selection toolbar.
        switch (this.actionId) {
            case 0:
                return TextSelectionPopupController.pasteToolbarFor(this.controller);
            default:
                return TextSelectionPopupController.textSelectionToolbarFor(this.controller);
        }
    }
}
