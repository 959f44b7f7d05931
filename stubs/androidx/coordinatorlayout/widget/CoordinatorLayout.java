// Stands in for androidx.coordinatorlayout's CoordinatorLayout (the library needs resources aapt cannot link): a frame whose children
// may have a behavior.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The library's CoordinatorLayout extends ViewGroup directly, not FrameLayout.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    /** What a child does in the layout; this frame hands nothing to it. */
    public static class Behavior<V extends View> {
    }
}
