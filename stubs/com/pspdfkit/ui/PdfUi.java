// Stand-in for the SDK's viewer UI interface.
package com.pspdfkit.ui;

public interface PdfUi {}
