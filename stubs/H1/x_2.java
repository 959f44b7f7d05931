// Stands in for AndroidX core's AccessibilityViewCommand (R8 name H1.x_2): performs an accessibility action on a view.
package H1;

import android.view.View;

public interface x_2 {
    boolean perform(View view, p_2 arguments);
}
