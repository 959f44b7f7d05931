/*
 * Index callback over a fixed list: given a numeric index, it reads that element of the list and
 * returns null.
 */
package app.downloads.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexLambda implements Function1 {
    public final int once;
    public final List convertedItems;

    public ListIndexLambda(final int once, final List items) {
        super();
        this.once = once;
        this.convertedItems = items;
    }

    @Override
    public final Object invoke(final Object index) {
        // Every mode runs the same lookup, and the element is read but not returned; List.get
        // throws IndexOutOfBoundsException for an index below 0 or at or past the list size, and a
        // null index fails on unboxing.
        switch (this.once) {
            case 0:
                convertedItems.get(((Number)index).intValue());
                return null;
            case 1:
                convertedItems.get(((Number)index).intValue());
                return null;
            case 2:
                convertedItems.get(((Number)index).intValue());
                return null;
            default:
                convertedItems.get(((Number)index).intValue());
                return null;
        }
    }
}
