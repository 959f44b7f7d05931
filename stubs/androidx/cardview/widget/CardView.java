// Stands in for androidx.cardview's CardView (its library needs resources Debian's aapt cannot link): a frame
// holding a card's content.
package androidx.cardview.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    /**
     * Only the code constructor exists, so this class cannot be inflated from layout XML the way
     * the library's CardView can.
     */
    public CardView(Context context) { super(context); }
}
