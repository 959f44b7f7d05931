// Stands in for the SDK's content-editing colour configuration: the text colours offered, the default, and
// whether any colour may be picked.
package com.pspdfkit.contentediting;

import android.graphics.Color;
import java.util.Arrays;
import java.util.List;

public class ContentEditingFillColorConfiguration {
    public List<Integer> getAvailableFillColors() { return Arrays.asList(Color.BLACK, Color.DKGRAY, Color.RED, Color.BLUE, Color.GREEN); }

    public int getDefaultFillColor() { return Color.BLACK; }

    public boolean customColorPickerEnabled() { return false; }
}
