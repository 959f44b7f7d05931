// Stands in for the SDK's note editing toolbar (R8 name a_2); b_2 is the toolbar's listener state.
package com.pspdfkit.internal.annotations.note.toolbar;

import android.view.MenuItem;

public final class a_2 {
    public static class b_2 {
        public int clickedItemId = -1;
    }

    /** A menu item of the toolbar was tapped. */
    public static boolean b(b_2 listener, MenuItem item) {
        listener.clickedItemId = item.getItemId();
        return true;
    }
}
