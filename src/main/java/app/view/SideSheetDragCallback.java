/*
 * Gives SideSheetBehavior edge-specific geometry: index 0 works from the left edge and leftMargin,
 * and any other index mirrors the same tests onto the right edge, rightMargin and the behaviour's
 * X. Values come from the behaviour's X, Y, W and Z fields; m0 and n0 are the two ends of the
 * offset range that V normalises, and the other overrides read or write a margin, pick an edge or
 * test a direction.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends C0.c_2 {
    public final int index;
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior, int i) {
        this.index = i;
        this.behavior = sideSheetBehavior;
    }

    /**
     * Compares the view's outer edge with the integer midpoint of the range; e.g. on the right
     * side with X 1000 and m0 700, a left edge of 851 gives true and 850 gives false.
     */
    @Override
    public final boolean A0(View view) {
        switch (this.index) {
            case 0:
                return view.getRight() < (m0() - n0()) / 2;
            default:
                return view.getLeft() > (m0() + this.behavior.X) / 2;
        }
    }

    /**
     * Both sides use the same test: the first value must beat the second in size and exceed 500,
     * so (800, 200) is true while (400, 100) and (800, 900) are false.
     */
    @Override
    public final boolean B0(float f, float f2) {
        switch (this.index) {
            case 0:
                if (Math.abs(f) <= Math.abs(f2) || Math.abs(f) <= ((float) 500)) {
                    return false;
                }
                return true;
            default:
                if (Math.abs(f) <= Math.abs(f2) || Math.abs(f) <= ((float) 500)) {
                    return false;
                }
                return true;
        }
    }

    /**
     * Projects the left or right edge by adding the behaviour's V times the given value and
     * reports whether the result lies more than 0.5 from zero.
     */
    @Override
    public final boolean J0(View view, float f) {
        switch (this.index) {
            case 0:
                if (Math.abs(((float) view.getLeft()) + (this.behavior.V * f)) > 0.5f) {
                    return true;
                }
                return false;
            default:
                if (Math.abs(((float) view.getRight()) + (this.behavior.V * f)) > 0.5f) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final void Q0(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (this.index) {
            case 0:
                marginLayoutParams.leftMargin = i;
                return;
            default:
                marginLayoutParams.rightMargin = i;
                return;
        }
    }

    /**
     * The left side copies the third argument into leftMargin; the right side ignores it and
     * stores X minus the second. Both skip when the second exceeds X, e.g. with X 1000, 700 gives
     * rightMargin 300.
     */
    @Override
    public final void R0(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        switch (this.index) {
            case 0:
                if (i <= this.behavior.X) {
                    marginLayoutParams.leftMargin = i2;
                }
                return;
            default:
                {
                    int parentWidth = this.behavior.X;
                    if (i <= parentWidth) {
                        marginLayoutParams.rightMargin = parentWidth - i;
                    }
                    return;
                }
        }
    }

    @Override
    public final int U(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.index) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    /**
     * Normalises an offset between the range ends: on the left with W 300 and Y, Z 0, n0 is -300
     * and m0 is 0, so -150 gives 0.5; equal ends make the float division give infinity or NaN.
     */
    @Override
    public final float V(int i) {
        switch (this.index) {
            case 0:
                {
                    float hidden = n0();
                    return (i - hidden) / (m0() - hidden);
                }
            default:
                {
                    float parentWidth = this.behavior.X;
                    return (parentWidth - i) / (parentWidth - m0());
                }
        }
    }

    @Override
    public final int k0(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.index) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    /**
     * Clamped at zero, so a sum or difference below zero still yields 0.
     */
    @Override
    public final int m0() {
        switch (this.index) {
            case 0:
                return Math.max(0, this.behavior.Y + this.behavior.Z);
            default:
                return Math.max(0, this.behavior.X - this.behavior.W - this.behavior.Z);
        }
    }

    @Override
    public final int n0() {
        switch (this.index) {
            case 0:
                return -this.behavior.W - this.behavior.Z;
            default:
                return this.behavior.X;
        }
    }

    @Override
    public final int q0() {
        switch (this.index) {
            case 0:
                return this.behavior.Z;
            default:
                return this.behavior.X;
        }
    }

    @Override
    public final int r0() {
        switch (this.index) {
            case 0:
                return -this.behavior.W;
            default:
                return m0();
        }
    }

    @Override
    public final int s0(View view) {
        switch (this.index) {
            case 0:
                return view.getRight() + this.behavior.Z;
            default:
                return view.getLeft() - this.behavior.Z;
        }
    }

    @Override
    public final int v0(CoordinatorLayout coordinatorLayout) {
        switch (this.index) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int w0() {
        switch (this.index) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * True for positive values on the left side and negative values on the right; zero is false on
     * both.
     */
    @Override
    public final boolean z0(float f) {
        switch (this.index) {
            case 0:
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }
}
