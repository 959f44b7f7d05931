// Stands in for material's side-sheet delegate (com.google.android.material.sidesheet.SheetDelegate): the edges and margins of the
// side a sheet is on.
package com.google.android.material.sidesheet;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SheetDelegate {
    /** Sets the sheet's margin on its side. */
    public abstract void Q0(ViewGroup.MarginLayoutParams params, int margin);

    /** The sheet's margin on its side. */
    public abstract int k0(ViewGroup.MarginLayoutParams params);

    /** The outer edge of the expanded sheet. */
    public abstract int m0();

    /** The outer edge of the hidden sheet. */
    public abstract int n0();

    /** The parent's edge on the sheet's side. */
    public abstract int v0(CoordinatorLayout parent);
}
