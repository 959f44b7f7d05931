// Stands in for the SDK's form manager: the listener told when form editing mode starts, changes or ends.
package com.pspdfkit.ui.special_mode.manager;

public interface FormManager {
    interface OnFormElementEditingModeChangeListener {}
}
