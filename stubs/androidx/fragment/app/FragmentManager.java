// Stands in for androidx.fragment.app.FragmentManager: the fragments added to an activity, by tag.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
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
        fragments.add(fragment);
        fragment.onAttach(host);
        fragment.onCreate(fragment.getArguments());
        fragment.moveTo(androidx.lifecycle.Lifecycle.State.CREATED);
        fragment.onAdded();
    }

    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.onDestroy();
            fragment.moveTo(androidx.lifecycle.Lifecycle.State.DESTROYED);
            fragment.detach();
        }
    }
}
