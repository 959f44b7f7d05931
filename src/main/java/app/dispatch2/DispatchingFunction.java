/*
 * Maps a value through one of two PdfDocumentCheckpointer helpers, always passing the bound
 * checkpointer first; selector 0 expects a Boolean and every other selector expects a Long.
 */
package app.dispatch2;

import functions.Mapper;

import com.pspdfkit.document.checkpoint.PdfDocumentCheckpointer;

public final class DispatchingFunction implements Mapper {
    public final int selector;
    public final PdfDocumentCheckpointer checkpointer;

    /**
     * Takes the checkpointer before the selector, the reverse order of the sibling dispatch
     * classes.
     */
    public DispatchingFunction(PdfDocumentCheckpointer checkpointer, int selector) {
        this.selector = selector;
        this.checkpointer = checkpointer;
    }

    @Override
    public final Object apply(Object o) {
        switch (selector) {
            case 0:
                return PdfDocumentCheckpointer.e(checkpointer, (Boolean) o);
            default:
                return PdfDocumentCheckpointer.h(checkpointer, (Long) o);
        }
    }
}
