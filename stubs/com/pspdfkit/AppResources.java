// Stand-in for the SDK's resource class under another name: the dialog styles of its R.
package com.pspdfkit;

public final class AppResources {
    private AppResources() {}

    public static final class style {
        public static final int PSPDFKit_Dialog_Light = R.style.PSPDFKit_Dialog_Light;
        public static final int PSPDFKit_Dialog_Light_Panel_FullScreen = R.style.PSPDFKit_Dialog_Light_Panel_FullScreen;
    }
}
