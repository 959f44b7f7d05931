// Stands in for androidx.fragment.app.BackStackRecord under its shrunk name (a_2): d adds a fragment under a tag; j and f
// come from BackStackRecord.
package androidx.fragment.app;

public class a_2 extends BackStackRecord {
    public a_2(FragmentManager manager) { super(manager); }

    public void d(int containerViewId, Fragment fragment, String tag, int opcmd) { doAddOp(containerViewId, fragment, tag, opcmd); }
}
