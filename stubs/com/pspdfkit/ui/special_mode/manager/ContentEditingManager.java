// Stands in for the SDK's content-editing manager: the listeners told when edited content changes and when the
// content-editing mode is entered or left.
package com.pspdfkit.ui.special_mode.manager;

import com.pspdfkit.ui.special_mode.controller.ContentEditingController;

public interface ContentEditingManager {
    interface OnContentEditingContentChangeListener {}

    interface OnContentEditingModeChangeListener {
        void onEnterContentEditingMode(ContentEditingController controller);

        void onExitContentEditingMode(ContentEditingController controller);
    }

    void addOnContentEditingModeChangeListener(OnContentEditingModeChangeListener listener);

    void removeOnContentEditingModeChangeListener(OnContentEditingModeChangeListener listener);
}
