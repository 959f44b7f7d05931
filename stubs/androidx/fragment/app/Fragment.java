// Stands in for androidx.fragment.app.Fragment: a part of an activity with its tag and arguments; asks for
// permissions through its activity and hears the answer; told its lifecycle by its manager (created, started and
// resumed when added, a dialog fragment showing its dialog; paused, stopped, destroyed and detached when removed).
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);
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

    /** No shared-element transitions run here, so a fragment has no enter callback. */
    public androidx.core.app.SharedElementCallback getEnterTransitionCallback() {
        return null;
    }

    @Override
    public Lifecycle getLifecycle() { return lifecycle; }

    void moveTo(Lifecycle.State state) {
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) lifecycle.setCurrentState(state);
    }

    public void onAttach(Context context) {}

    public void onCreate(Bundle savedInstanceState) {}

    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) { return null; }

    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {}

    public void onStart() {}

    public void onStop() {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onDestroy() {}

    public void onResume() {}

    public void onPause() {}

    public void onDetach() {}

    private boolean retainInstance;

    public void setRetainInstance(boolean retain) { retainInstance = retain; }

    public final boolean getRetainInstance() { return retainInstance; }

    /** Fragments here are added to their activity only, never inside another fragment. */
    public final Fragment getParentFragment() { return null; }

    public void startActivity(android.content.Intent intent) { requireActivity().startActivity(intent); }

    /** Added to its manager: its view is made and it is started; a dialog fragment shows its dialog here. */
    void onAdded() {
        // The view made here is dropped and onViewCreated never runs; the library calls
        // onViewCreated and places the view in its container.
        onCreateView(android.view.LayoutInflater.from(requireContext()), null, null);
        moveTo(Lifecycle.State.STARTED);
        onStart();
        moveTo(Lifecycle.State.RESUMED);
        onResume();
    }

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

    public final android.content.res.Resources getResources() { return requireContext().getResources(); }

    public final FragmentManager requireFragmentManager() { return getParentFragmentManager(); }

    public final FragmentManager getParentFragmentManager() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }
}
