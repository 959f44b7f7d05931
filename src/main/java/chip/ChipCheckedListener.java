/*
 * Forwards checked-state changes to the chip's listener field i. The field is read at call time,
 * so a listener replaced later takes effect, and nothing happens while it is null.
 */
package chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    public final Chip chip;
    
    public ChipCheckedListener(final Chip chip) {
        this.chip = chip;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        final Chip chip = this.chip;
        final CompoundButton.OnCheckedChangeListener listener = chip.i;
        if (listener != null) {
            listener.onCheckedChanged(compoundButton, b);
        }
    }
}
