// Stands in for AndroidX core's AccessibilityNodeInfoCompat.AccessibilityActionCompat (R8 name H1.d_2).
package H1;

import android.view.accessibility.AccessibilityNodeInfo;

public final class d_2 {
    public static final d_2 e = new d_2(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);

    public final AccessibilityNodeInfo.AccessibilityAction action;

    public d_2(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
