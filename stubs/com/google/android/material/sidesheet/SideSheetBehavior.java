// Stands in for material's SideSheetBehavior (the library needs resources aapt cannot link): a sheet at the right (or left) edge
// of its parent, expanded or hidden. Its edges come from the sheet delegate L; a state set from outside settles the sheet it holds
// (a0) through app.view.DeferredAction kind 0; without a drag helper the sheet moves at once. The CoordinatorLayout stand-in lays
// out no behaviours, so nothing sets a0 or the sizes W, X, Y, Z here and a state set from outside finds no sheet.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.view.DeferredAction;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    /** The sheet delegate: the edges and margins of the side the sheet is on. */
    public final SheetDelegate L;
    /** Hide friction. */
    public float V = 0.1f;
    /** Child width. */
    public int W;
    /** Parent width. */
    public int X;
    /** Parent inner edge. */
    public int Y;
    /** Inner margin. */
    public int Z;
    public WeakReference<V> a0;

    public SideSheetBehavior(SheetDelegate delegate) {
        L = delegate;
    }

    /** setState: settles the sheet in the state once it is laid out. */
    public void i(int state) {
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            throw new IllegalArgumentException("STATE_" + (state == STATE_DRAGGING ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        V child = a0 == null ? null : a0.get();
        // Unlike material, which stores the state as the sheet's state when it holds no sheet,
        // this stub drops it.
        if (child == null) return;
        Runnable settle = new DeferredAction(this, state, 0);
        if (child.getParent() != null && child.getParent().isLayoutRequested() && child.isAttachedToWindow()) {
            child.post(settle);
        } else {
            settle.run();
        }
    }

    /** startSettling: moves the sheet to the outer edge of the state. */
    public void o(View child, int state, boolean releasingView) {
        // The releasing flag is ignored and no state is recorded, unlike material, which passes
        // through settling to the new state.
        child.offsetLeftAndRight(outerEdgeFor(state) - child.getLeft());
    }

    private int outerEdgeFor(int state) {
        if (state == STATE_EXPANDED) return L.m0();
        if (state == STATE_HIDDEN) return L.n0();
        throw new IllegalArgumentException("Invalid state to get outer edge offset: " + state);
    }
}
