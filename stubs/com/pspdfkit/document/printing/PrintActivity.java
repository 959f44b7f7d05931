// Stands in for the SDK's print activity: the screen shown while a document is printed.
package com.pspdfkit.document.printing;

import android.app.Activity;

public class PrintActivity extends Activity {}
