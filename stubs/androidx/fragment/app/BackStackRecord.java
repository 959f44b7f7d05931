// Stands in for androidx.fragment.app.BackStackRecord: the transaction of a fragment manager; doAddOp adds a fragment
// under a tag, h commits.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManager manager) { super(manager); }

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) { add(fragment, tag); }

    public int h() { return commit(); }
}
