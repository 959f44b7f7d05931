/*
 * Final FragmentBase subclass whose constructor just forwards both arguments.
 */
package ui.fragment;

import androidx.fragment.app.H_2;

public final class FragmentEntry extends FragmentBase {
    public FragmentEntry(H_2 h_2, String str) {
        super(h_2, str);
    }
}
