// Stand-in for the SDK's document info editing-mode listener: true takes over the default action.
package com.pspdfkit.ui.documentinfo;

public interface OnDocumentInfoViewModeChangeListener {
    boolean onDocumentInfoViewEditingModeEnter();

    boolean onDocumentInfoViewEditingModeExit();
}
