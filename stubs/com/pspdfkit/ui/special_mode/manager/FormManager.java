// Stands in for the SDK's form manager: the listeners told of form element selection, updates and editing mode.
package com.pspdfkit.ui.special_mode.manager;

public interface FormManager {
    interface OnFormElementEditingModeChangeListener {}

    interface OnFormElementSelectedListener {}

    interface OnFormElementDeselectedListener {}

    interface OnFormElementUpdatedListener {}

    interface OnFormElementViewUpdatedListener {}
}
