// Stands in for androidx.fragment.app.FragmentManager: the fragments added to an activity, by tag; an added fragment is
// created and started, a removed one stopped and destroyed.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    final List<Fragment> added = new ArrayList<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : added) {
            if (tag != null && tag.equals(fragment.getTag())) {
                return fragment;
            }
        }
        return null;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void add(Fragment fragment, String tag) {
        fragment.attach(this, tag);
        // No duplicate check, so a second add lists the fragment twice, where the library throws
        // "Fragment already added".
        added.add(fragment);
        fragment.onAttach(host);
        fragment.onCreate(fragment.getArguments());
        // A fragment that removed itself while being created is not started.
        if (!fragment.isAdded()) return;
        fragment.moveTo(androidx.lifecycle.Lifecycle.State.CREATED);
        fragment.onAdded();
    }

    public List<Fragment> getFragments() { return new ArrayList<>(added); }

    void remove(Fragment fragment) {
        if (added.remove(fragment)) {
            fragment.onPause();
            fragment.onStop();
            fragment.onDestroy();
            fragment.moveTo(androidx.lifecycle.Lifecycle.State.DESTROYED);
            fragment.onDetach();
            fragment.detach();
        }
    }

    /** Runs one transaction at once (execSingleAction); adds and removes run on commit here. */
    public void A(BackStackRecord record, boolean allowStateLoss) { record.commit(); }
}
