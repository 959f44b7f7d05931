// Stands in for the SDK's content editing block (R8 name f_2): the page it is on.
package com.pspdfkit.internal.contentediting;

public class f_2 {
    public final int pageIndex;

    public f_2(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
