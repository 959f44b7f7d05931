// Stand-in for the SDK's drawable drawn over a page.
package com.pspdfkit.ui.drawable;

import android.graphics.drawable.Drawable;

public abstract class PdfDrawable extends Drawable {}
