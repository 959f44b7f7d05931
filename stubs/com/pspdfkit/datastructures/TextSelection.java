// Stands in for the SDK's text selection: the page it is on.
package com.pspdfkit.datastructures;

public final class TextSelection {
    public final int pageIndex;

    public TextSelection(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
