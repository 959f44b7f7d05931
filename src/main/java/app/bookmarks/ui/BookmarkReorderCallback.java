/*
 * Drag callback that takes two boxed ints, sets isDragging to true, and writes the ints as the
 * from and to indices.
 */
package app.bookmarks.ui;

import base.Unit;

import functions.ComposableContent;

import runtime.ComposeState;
import runtime.IntState;
import runtime.MutableState;

public final class BookmarkReorderCallback implements ComposableContent {
    public final MutableState isDragging;
    /**
     * Both index fields must be IntState at runtime, because invoke casts them before writing.
     */
    public final ComposeState fromIndexState;
    public final ComposeState toIndexState;

    public BookmarkReorderCallback(MutableState isDragging, ComposeState fromIndexState, ComposeState toIndexState) {
        this.isDragging = isDragging;
        this.fromIndexState = fromIndexState;
        this.toIndexState = toIndexState;
    }

    @Override
    public final Object invoke(Object from, Object to) {
        // Both arguments must be non-null Integers; otherwise the casts and unboxing throw.
        int intValue = ((Integer) from).intValue();
        int intValue2 = ((Integer) to).intValue();
        this.isDragging.setValue(Boolean.TRUE);
        ((IntState) this.fromIndexState).setIntValue(intValue);
        ((IntState) this.toIndexState).setIntValue(intValue2);
        return Unit.INSTANCE;
    }
}
