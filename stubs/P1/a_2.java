// Stands in for AndroidX customview's ExploreByTouchHelper (R8 name P1.a_2): virtual child views of one host
// view, listed by c() and described by f(), handed to accessibility through a node provider.
package P1;

import H1.l;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import java.util.ArrayList;

public abstract class a_2 extends View.AccessibilityDelegate {
    public static final int HOST_ID = -1;

    private final View host;

    public a_2(View host) {
        this.host = host;
    }

    public abstract void c(ArrayList ids);

    public abstract void f(int id, l node);

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int id) {
                if (id == HOST_ID) {
                    AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host);
                    host.onInitializeAccessibilityNodeInfo(info);
                    ArrayList ids = new ArrayList();
                    c(ids);
                    for (Object child : ids) {
                        info.addChild(host, (Integer) child);
                    }
                    return info;
                }
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host, id);
                info.setPackageName(host.getContext().getPackageName());
                info.setClassName(host.getClass().getName());
                info.setParent(host);
                // Neither text nor bounds are checked here, unlike ExploreByTouchHelper, which
                // throws a RuntimeException when the callback sets neither text nor content
                // description, or leaves the bounds unset.
                f(id, new l(info));
                return info;
            }
        };
    }
}
