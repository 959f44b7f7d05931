/*
 * Supplies the chip's view outline from its e_2 drawable, which is read on each call. Without a
 * drawable, the outline only gets alpha 0.
 */
package chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import chip.e_2;

public final class ChipOutlineProvider extends ViewOutlineProvider
{
    public final Chip chip;
    
    public ChipOutlineProvider(final Chip chip) {
        super();
        this.chip = chip;
    }
    
    @Override
    public final void getOutline(final View view, final Outline outline) {
        final e_2 drawable = this.chip.e;
        if (drawable != null) {
            drawable.getOutline(outline);
        }
        else {
            outline.setAlpha(0.0f);
        }
    }
}
