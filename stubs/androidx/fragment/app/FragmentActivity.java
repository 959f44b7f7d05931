// Stands in for androidx.fragment.app.FragmentActivity: a component activity that hosts fragments
// through its FragmentManager (the Fragment library needs resources aapt cannot link).
package androidx.fragment.app;

public class FragmentActivity extends androidx.activity.ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
