/*
 * Captures three ints, a float, a long and a mode, and forwards all five values with the
 * DocumentView to one of two static PdfFragment methods when the view is delivered. The values
 * keep their parameter order: firstInt, secondInt, thirdInt, floatValue, longValue.
 */
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;

public final class PdfFragmentTimedAction implements DocumentViewListener {

    public final float floatValue;
    public final long longValue;
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    /**
     * Selects only the target method; it is not forwarded to either helper.
     */
    public final int mode;

    public PdfFragmentTimedAction(int firstInt, int secondInt, int thirdInt, float floatValue, long longValue, int mode) {
        this.mode = mode;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.floatValue = floatValue;
        this.longValue = longValue;
    }

    @Override
    public final void onDocumentView(@NonNull DocumentView documentView) {
        // Mode 0 calls PdfFragment.Y; any other mode, such as 1, calls PdfFragment.Z with the
        // identical arguments.
        switch (mode) {
            case SetPageScroll:
                PdfFragment.Y(firstInt, secondInt, thirdInt, floatValue, longValue, documentView);
                break;
            default:
                PdfFragment.Z(firstInt, secondInt, thirdInt, floatValue, longValue, documentView);
                break;
        }
    }

    // Mode value; any other mode runs the default branch.
    private static final int SetPageScroll = 0;
}
