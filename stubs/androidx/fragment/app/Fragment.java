// Stands in for androidx.fragment.app.Fragment: a part of an activity with its tag and arguments; asks for
// permissions through its activity and hears the answer; told its lifecycle by its manager.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

public class Fragment {
    private FragmentManager manager;
    private String tag;
    private Bundle arguments;

    void attach(FragmentManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
    }

    void detach() {
        manager = null;
    }

    private androidx.core.app.SharedElementCallback enterTransitionCallback;

    public void setEnterSharedElementCallback(androidx.core.app.SharedElementCallback callback) {
        enterTransitionCallback = callback;
    }

    public androidx.core.app.SharedElementCallback getEnterTransitionCallback() {
        return enterTransitionCallback;
    }

    public void onCreate(Bundle savedInstanceState) {}

    public void onDestroy() {}

    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) { return null; }

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDetach() {}

    private boolean retainInstance;

    public void setRetainInstance(boolean retain) { retainInstance = retain; }

    public final boolean getRetainInstance() { return retainInstance; }

    /** Fragments here are added to their activity only, never inside another fragment. */
    public final Fragment getParentFragment() { return null; }

    public void startActivity(android.content.Intent intent) { requireActivity().startActivity(intent); }

    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissions(permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

    public final String getTag() { return tag; }

    public final boolean isAdded() { return manager != null; }

    public void setArguments(Bundle args) { this.arguments = args; }

    public final Bundle getArguments() { return arguments; }

    public final FragmentActivity getActivity() { return manager == null ? null : manager.host; }

    public final FragmentActivity requireActivity() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return manager.host;
    }

    public Context getContext() { return getActivity(); }

    public final Context requireContext() { return requireActivity(); }

    public final FragmentManager getParentFragmentManager() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }
}
