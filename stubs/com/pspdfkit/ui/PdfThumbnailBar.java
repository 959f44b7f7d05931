// Stand-in for the SDK's thumbnail bar: the strip at the bottom of the viewer; it keeps clear of the navigation bar
// by taking the bottom system-bar inset as its bottom margin.
package com.pspdfkit.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PdfThumbnailBar extends FrameLayout {
    public PdfThumbnailBar(Context context, FrameLayout.LayoutParams layoutParams) {
        super(context);
        setLayoutParams(layoutParams);
        G1.x_2 insetsListener = new PdfFragmentCallback(0, this, layoutParams);
        setOnApplyWindowInsetsListener((view, insets) -> insetsListener.B(view, new G1.N0_2(insets)).toWindowInsets());
    }

    /** The insets listener's body: the bottom margin follows the navigation bar. */
    static G1.N0_2 d(PdfThumbnailBar bar, FrameLayout.LayoutParams layoutParams, View view, G1.N0_2 insets) {
        layoutParams.bottomMargin = insets.getSystemBarsBottom();
        view.setLayoutParams(layoutParams);
        return insets;
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void e(PdfThumbnailBar target, java.util.List list) {
        throw new UnsupportedOperationException("PdfThumbnailBar.e is not in this build");
    }
}
