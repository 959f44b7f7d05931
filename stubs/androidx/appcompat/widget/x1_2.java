// Stands in for AppCompat's menu item click listener (R8 name x1_2).
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface x1_2 {
    boolean onMenuItemClick(MenuItem item);
}
