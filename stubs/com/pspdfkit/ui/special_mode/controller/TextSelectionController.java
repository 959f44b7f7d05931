// Stand-in for the SDK's text selection controller.
package com.pspdfkit.ui.special_mode.controller;

public interface TextSelectionController {}
