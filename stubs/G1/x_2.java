// Stands in for AndroidX core's OnApplyWindowInsetsListener (shrunk G1.x_2): B hears the insets a view is given.
package G1;

import android.view.View;

public interface x_2 {
    N0_2 B(View view, N0_2 insets);
}
