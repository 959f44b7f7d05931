// Stands in for androidx.fragment.app.FragmentTransaction: adds and removes run on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        ops.add(() -> manager.add(fragment, tag));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    /**
     * Runs at once and returns 0; the library's commit runs later and returns -1 without
     * addToBackStack.
     */
    public int commit() {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return 0;
    }

    public void commitNow() {
        commit();
    }
}
