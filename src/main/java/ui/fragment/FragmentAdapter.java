/*
 * Final concrete FragmentRoot whose constructor only forwards its H_2 and string to the parent.
 */
package ui.fragment;

import androidx.fragment.app.H_2;

public final class FragmentAdapter extends FragmentRoot {
    public FragmentAdapter(H_2 h_2, String str) {
        super(h_2, str);
    }
}
