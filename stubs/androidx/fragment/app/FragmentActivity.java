// Stands in for androidx.fragment.app.FragmentActivity: a component activity that hosts fragments
// through its FragmentManager and hands them permission answers (the Fragment library needs resources aapt cannot link).
package androidx.fragment.app;

public class FragmentActivity extends androidx.activity.ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every added fragment hears every answer, whatever its request code; the library answers
        // only the fragment that asked.
        for (Fragment fragment : fragmentManager.getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
