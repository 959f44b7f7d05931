// Stands in for the SDK's text selection popup toolbar: Copy and Share above the selected text, run through the text
// selection controller it is bound to.
package com.pspdfkit.ui.toolbar.popup;

import android.graphics.RectF;
import com.pspdfkit.R;
import com.pspdfkit.internal.specialMode.handler.TextSelectionSpecialModeHandler;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PopupToolbar;
import java.util.Arrays;

public class PdfTextSelectionPopupToolbar extends PopupToolbar {
    private TextSelectionSpecialModeHandler controller;

    public PdfTextSelectionPopupToolbar(PdfFragment pdfFragment) {
        super(pdfFragment);
        // Only Copy and Share are offered in this stub, while the SDK's text selection toolbar
        // also offers other actions, such as highlighting and searching the selected text.
        setMenuItems(Arrays.asList(new PopupToolbarMenuItem(R.id.pspdf__text_selection_toolbar_item_copy, R.string.pspdf__copy),
                new PopupToolbarMenuItem(R.id.pspdf__text_selection_toolbar_item_share, R.string.pspdf__share)));
        setOnPopupToolbarItemClickedListener(this::onItemClicked);
    }

    public void bindController(TextSelectionSpecialModeHandler controller) { this.controller = controller; }

    /** Shows the toolbar above the middle of the selection, or below it where there is no room above. */
    public void showForSelectedText() {
        if (controller == null) return;
        RectF bounds = controller.getSelectionBounds();
        show(controller.getTextSelection().pageIndex, bounds.centerX(), Math.max(bounds.top, bounds.bottom), Math.min(bounds.top, bounds.bottom));
    }

    private boolean onItemClicked(PopupToolbarMenuItem item) {
        if (item.getId() == R.id.pspdf__text_selection_toolbar_item_copy) {
            controller.copySelectedText();
        } else if (item.getId() == R.id.pspdf__text_selection_toolbar_item_share) {
            controller.shareSelectedText();
        }
        dismiss();
        // The selection ends once its action ran.
        pdfFragment.exitCurrentlyActiveMode();
        return true;
    }
}
