// Stands in for AppCompat's AlertDialog under its shrunk name (androidx.appcompat.app.i_2); AppCompat needs resources
// Debian's aapt cannot link, so it is the platform's alert dialog.
package androidx.appcompat.app;

import android.content.Context;

public class i_2 extends android.app.AlertDialog {
    public i_2(Context context) { super(context); }
}
