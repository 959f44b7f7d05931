// Stand-in for the SDK's text selection manager: its mode and selection listener interfaces.
package com.pspdfkit.ui.special_mode.manager;

import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.ui.special_mode.controller.TextSelectionController;

public interface TextSelectionManager {
    interface OnTextSelectionModeChangeListener {
        void onEnterTextSelectionMode(TextSelectionController controller);

        void onExitTextSelectionMode(TextSelectionController controller);
    }

    interface OnTextSelectionChangeListener {
        /** False keeps the current selection. */
        boolean onBeforeTextSelectionChange(TextSelection currentTextSelection, TextSelection newTextSelection);

        void onAfterTextSelectionChange(TextSelection newTextSelection, TextSelection previousTextSelection);
    }

    void addOnTextSelectionModeChangeListener(OnTextSelectionModeChangeListener listener);

    void removeOnTextSelectionModeChangeListener(OnTextSelectionModeChangeListener listener);

    void addOnTextSelectionChangeListener(OnTextSelectionChangeListener listener);

    void removeOnTextSelectionChangeListener(OnTextSelectionChangeListener listener);
}
