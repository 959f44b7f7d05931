// Stand-in for the SDK's kinds of PDF actions.
package com.pspdfkit.annotations.actions;

/**
 * This stub has only these eight kinds. The SDK's enum has more, such as JAVASCRIPT and NAMED.
 */
public enum ActionType { GOTO, GOTO_EMBEDDED, HIDE, RENDITION, RESET_FORM, RICH_MEDIA_EXECUTE, SUBMIT_FORM, URI }
