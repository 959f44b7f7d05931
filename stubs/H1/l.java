// Stands in for AndroidX core's AccessibilityNodeInfoCompat (R8 name H1.l): a wrapper of the platform node.
package H1;

import android.view.accessibility.AccessibilityNodeInfo;

public final class l {
    public final AccessibilityNodeInfo a;

    public l(AccessibilityNodeInfo info) {
        this.a = info;
    }

    public final void b(d_2 action) {
        a.addAction(action.action);
    }
}
