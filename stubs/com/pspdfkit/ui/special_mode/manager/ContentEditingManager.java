// Stands in for the SDK's content-editing manager: the listener told when edited content changes.
package com.pspdfkit.ui.special_mode.manager;

public interface ContentEditingManager {
    interface OnContentEditingContentChangeListener {}
}
