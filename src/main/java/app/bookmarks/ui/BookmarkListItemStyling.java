/*
 * Value holder for a bookmark row's drag handle icon and its text, subtext and accent colors.
 * equals compares all four ints, the hash is built with mixHash, and toString prints each field by
 * name.
 */
package app.bookmarks.ui;

import hashing.HashCombiner;
import text.ListElementAccessor;

public final class BookmarkListItemStyling {
    public final int dragHandleIcon;
    public final int defaultTextColor;
    public final int defaultSubTextColor;
    public final int accentColor;

    /**
     * The subTextColor parameter is stored as defaultSubTextColor; no value is substituted here.
     */
    public BookmarkListItemStyling(int dragHandleIcon, int defaultTextColor, int subTextColor, int accentColor) {
        this.dragHandleIcon = dragHandleIcon;
        this.defaultTextColor = defaultTextColor;
        this.defaultSubTextColor = subTextColor;
        this.accentColor = accentColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // null and other types fail the instanceof test and compare unequal.
        if (!(obj instanceof BookmarkListItemStyling)) {
            return false;
        }
        BookmarkListItemStyling other = (BookmarkListItemStyling) obj;
        if (this.dragHandleIcon != other.dragHandleIcon) {
            return false;
        }
        if (this.defaultTextColor != other.defaultTextColor) {
            return false;
        }
        if (this.defaultSubTextColor != other.defaultSubTextColor) {
            return false;
        }
        return this.accentColor == other.accentColor;
    }

    @Override
    public final int hashCode() {
        // Starts from dragHandleIcon's hash times 31, mixes in defaultTextColor and then
        // defaultSubTextColor with factor 31, and adds accentColor's hash last. All four compared
        // fields feed in.
        return Integer.hashCode(this.accentColor) + HashCombiner.mixHash(this.defaultSubTextColor, HashCombiner.mixHash(this.defaultTextColor, Integer.hashCode(this.dragHandleIcon) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BookmarkListItemStyling(dragHandleIcon=");
        sb.append(this.dragHandleIcon);
        sb.append(", defaultTextColor=");
        sb.append(this.defaultTextColor);
        sb.append(", defaultSubTextColor=");
        sb.append(this.defaultSubTextColor);
        sb.append(", accentColor=");
        // appendField adds accentColor and ")" and returns the finished String.
        return ListElementAccessor.appendField(sb, this.accentColor, ")");
    }
}
