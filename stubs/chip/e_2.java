// Stands in for Material components' ChipDrawable (R8 name chip.e_2): the chip's background as a plain rounded
// shape; K tells whether the close icon shows.
package chip;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class e_2 extends GradientDrawable {
    public boolean K;
    public Drawable closeIcon;

    /**
     * Only a grey rounded fill; unlike Material's ChipDrawable, this stub never draws the close
     * icon.
     */
    public e_2() {
        setShape(RECTANGLE);
        setCornerRadius(16f);
        setColor(0xFFE0E0E0);
    }
}
