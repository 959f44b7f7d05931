// Stand-in for AppCompat's Toolbar (AppCompat needs resources aapt cannot link): the platform toolbar.
package androidx.appcompat.widget;

import android.content.Context;

public class Toolbar extends android.widget.Toolbar {
    /**
     * Only the code constructor exists, so this class cannot be inflated from layout XML the way
     * AppCompat's Toolbar can.
     */
    public Toolbar(Context context) {
        super(context);
    }
}
