/*
 * Abstract FragmentRoot layer, extended by FragmentEntry and FragmentSecondary, that adds only a
 * forwarding constructor.
 */
package ui.fragment;

import androidx.fragment.app.H_2;

public abstract class FragmentBase extends FragmentRoot {
    public FragmentBase(H_2 h_2, String str) {
        super(h_2, str);
    }
}
