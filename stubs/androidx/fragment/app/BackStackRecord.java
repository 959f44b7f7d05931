// Stands in for androidx.fragment.app.BackStackRecord: the transaction of a fragment manager; doAddOp adds a fragment
// under a tag, j removes one; h and f commit, g(allowStateLoss, reorder) commits allowing state loss; q is its
// manager and the field g whether it is added to the back stack (never, here).
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public final FragmentManager q;

    public boolean g;

    public BackStackRecord(FragmentManager manager) {
        super(manager);
        q = manager;
    }

    /**
     * Ignores containerViewId and opcmd, so this always adds by tag, never into a container or as
     * a replace.
     */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) { add(fragment, tag); }

    public int h() { return commit(); }

    public int f() { return commit(); }

    public int g(boolean allowStateLoss, boolean reorder) { return commit(); }

    public void j(Fragment fragment) { remove(fragment); }
}
