/*
 * Exposes a Chip to accessibility as virtual views, with id 0 for the chip and id 1 for its close
 * icon. c lists the ids, and f fills the node info for one id. Id 1 gets a description, the bounds
 * from Chip.a(chip), action H1.d_2.e and the chip's enabled state.
 */
package chip;

import H1.l;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import chip.e_2;

public final class ChipAccessibilityHelper extends P1.a_2
{
    public final Chip chip;
    
    public ChipAccessibilityHelper(final Chip chip, final Chip host) {
        super(host);
        this.chip = chip;
    }
    
    @Override
    public final void c(final ArrayList list) {
        // Id 0 is always listed, even when c() on the chip returns false.
        list.add(0);
        final Rect bounds = Chip.w;
        final Chip chip = this.chip;
        boolean closeIconVisible = false;
        if (!chip.c()) {
            return;
        }
        final e_2 drawable = chip.e;
        if (drawable != null && drawable.K) {
            closeIconVisible = true;
        }
        // Id 1 is added only when c() is true, the drawable e exists with K set, and chip.h is
        // non-null.
        if (closeIconVisible && chip.h != null) {
            list.add(1);
        }
    }
    
    @Override
    public final void f(final int n, final l node) {
        final AccessibilityNodeInfo info = node.a;
        // When the chip text is empty, this empty string becomes the format argument instead.
        CharSequence charSequence = "";
        if (n == 1) {
            final Chip chip = this.chip;
            final CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            // A close icon description, when present, is used as it is; otherwise the description
            // is built from the string resource with the chip text.
            if (closeIconContentDescription != null) {
                info.setContentDescription(closeIconContentDescription);
            }
            else {
                final CharSequence text = chip.getText();
                if (!TextUtils.isEmpty(text)) {
                    charSequence = text;
                }
                info.setContentDescription(chip.getContext().getString(2131951897, new Object[] { charSequence }).trim());
            }
            info.setBoundsInParent(Chip.a(chip));
            node.b(H1.d_2.e);
            info.setEnabled(chip.isEnabled());
            return;
        }
        // Any id other than 1, including 0, gets an empty description and the Chip.w bounds.
        info.setContentDescription("");
        info.setBoundsInParent(Chip.w);
    }
}
