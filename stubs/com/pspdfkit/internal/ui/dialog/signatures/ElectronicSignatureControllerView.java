// Stand-in for the SDK's ink colour picker of the signature canvas: a swatch per colour option
// (described by its colour), the selected one marked; a tap tells the listener the colour.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.pspdfkit.ui.signatures.SignatureColorOptions;

public class ElectronicSignatureControllerView extends LinearLayout {
    public enum Orientation { HORIZONTAL, VERTICAL }

    public interface ColorListener {
        void onColorSelected(int color);
    }

    private ColorListener listener;

    public ElectronicSignatureControllerView(Context context) {
        super(context);
    }

    public void setListener(ColorListener listener) { this.listener = listener; }

    public void setOrientation(Orientation orientation) {
        setOrientation(orientation == Orientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    public void setColorOptions(SignatureColorOptions options) {
        removeAllViews();
        for (int color : new int[] {options.option1(getContext()), options.option2(getContext()), options.option3(getContext())}) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            swatch.setTag(color);
            swatch.setContentDescription(String.format("#%08X", color));
            swatch.setOnClickListener(v -> {
                setCurrentlySelectedColor(color);
                if (listener != null) listener.onColorSelected(color);
            });
            addView(swatch, new LayoutParams(48, 48));
        }
    }

    public void setCurrentlySelectedColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i).getTag().equals(color));
        }
    }
}
