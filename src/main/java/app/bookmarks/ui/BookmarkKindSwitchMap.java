/*
 * Builds, once at class load, an int array with one slot per ItemState constant and writes 1 and 2
 * into slots 1 and 2.
 */
package app.bookmarks.ui;

import items.ItemState;

// Maps ItemState ordinals to the case labels of switch statements.
public abstract class BookmarkKindSwitchMap {
    public static final int[] $SwitchMap$items$ItemState;

    static {
        int[] mapping = new int[ItemState.values().length];
        try {
            ItemState state = ItemState.NONE;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ItemState state = ItemState.NONE;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$items$ItemState = mapping;
    }
}
