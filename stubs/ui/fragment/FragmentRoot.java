// Stands in for the Fragment library's strict-mode Violation: an error that names the fragment that broke a rule.
package ui.fragment;

import androidx.fragment.app.H_2;

public abstract class FragmentRoot extends RuntimeException {
    public final H_2 fragment;

    public FragmentRoot(H_2 fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
