// Stand-in for the SDK's viewer activity: an activity that is a viewer UI (the app shows its viewer in a fragment).
package com.pspdfkit.ui;

public abstract class PdfActivity extends androidx.appcompat.app.AppCompatActivity implements PdfUi {
    /** The viewer's menu options, as the configuration's menu-option check takes them. */
    public static final int MENU_OPTION_THUMBNAIL_GRID = 0;
    public static final int MENU_OPTION_SEARCH = 1;
    public static final int MENU_OPTION_OUTLINE = 2;
    public static final int MENU_OPTION_SHARE = 3;
    public static final int MENU_OPTION_SETTINGS = 4;
    public static final int MENU_OPTION_EDIT_ANNOTATIONS = 5;
    public static final int MENU_OPTION_SIGNATURE = 6;
    public static final int MENU_OPTION_EDIT_CONTENT = 7;
    public static final int MENU_OPTION_READER_VIEW = 8;
    public static final int MENU_OPTION_DOCUMENT_INFO = 9;
}
