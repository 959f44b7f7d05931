// Stands in for the SDK's text selection callbacks: the listener lists and the events handed to them.
package com.pspdfkit.internal.specialMode;

import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.ui.special_mode.controller.TextSelectionController;
import com.pspdfkit.ui.special_mode.manager.TextSelectionManager;

public interface TextSelectionCallbacks extends TextSelectionManager {
    void dispatchEnterTextSelectionMode(TextSelectionController controller);

    void dispatchExitTextSelectionMode(TextSelectionController controller);

    boolean dispatchBeforeTextSelectionChange(TextSelection currentTextSelection, TextSelection newTextSelection);

    void dispatchAfterTextSelectionChange(TextSelection currentTextSelection, TextSelection previousTextSelection);
}
