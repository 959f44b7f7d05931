// Stands in for Material components' Chip: a plain check box with a chip background, an optional close icon and
// the first commit's listener, outline provider and accessibility helper of a chip.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import chip.ChipAccessibilityHelper;
import chip.ChipCheckedListener;
import chip.ChipOutlineProvider;
import chip.e_2;

public class Chip extends CheckBox {
    public static final Rect w = new Rect();

    public e_2 e;
    public View.OnClickListener h;
    public CompoundButton.OnCheckedChangeListener i;
    private CharSequence closeIconContentDescription;

    public Chip(Context context) {
        super(context);
        e = new e_2();
        setBackground(e);
        super.setOnCheckedChangeListener(new ChipCheckedListener(this));
        setOutlineProvider(new ChipOutlineProvider(this));
        setAccessibilityDelegate(new ChipAccessibilityHelper(this, this));
    }

    /** The close icon's touch bounds: a square at the chip's end. */
    public static Rect a(Chip chip) {
        return new Rect(chip.getWidth() - chip.getHeight(), 0, chip.getWidth(), chip.getHeight());
    }

    /** Whether the chip has a close icon. */
    public final boolean c() {
        return e != null && e.closeIcon != null;
    }

    /** A selected chip draws checked, as the chip shows its selection. */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setChecked(selected);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        i = listener;
    }

    public CharSequence getCloseIconContentDescription() {
        return closeIconContentDescription;
    }
}
