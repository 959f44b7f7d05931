// Stand-in for the SDK's viewer activity: an activity that is a viewer UI (the app shows its viewer in a fragment).
package com.pspdfkit.ui;

public abstract class PdfActivity extends androidx.appcompat.app.AppCompatActivity implements PdfUi {}
