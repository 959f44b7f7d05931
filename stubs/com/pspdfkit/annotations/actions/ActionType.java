// Stand-in for the SDK's kinds of PDF actions.
package com.pspdfkit.annotations.actions;

public enum ActionType { GOTO, GOTO_EMBEDDED, HIDE, RESET_FORM }
