/*
 * Value holder for the bottom bar's background color, the add and editing icon ints that are
 * passed to rememberPainter, and the icon color. equals compares each field, the hash folds all
 * four fields through HashCombiner.mixHash, and toString prints each field by name.
 */
package app.bookmarks.ui;

import hashing.HashCombiner;
import text.ListElementAccessor;

public final class BookmarkListBottomBarStyling {
    public final int backgroundColor;
    public final int addIcon;
    public final int editingIcon;
    public final int iconColor;

    public BookmarkListBottomBarStyling(int backgroundColor, int addIcon, int editingIcon, int iconColor) {
        this.backgroundColor = backgroundColor;
        this.addIcon = addIcon;
        this.editingIcon = editingIcon;
        this.iconColor = iconColor;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first; after that, null or any other type compares unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookmarkListBottomBarStyling)) {
            return false;
        }
        BookmarkListBottomBarStyling other = (BookmarkListBottomBarStyling) obj;
        if (this.backgroundColor != other.backgroundColor) {
            return false;
        }
        if (this.addIcon != other.addIcon) {
            return false;
        }
        if (this.editingIcon != other.editingIcon) {
            return false;
        }
        return this.iconColor == other.iconColor;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order, starting from backgroundColor's hash times
        // 31 and ending by adding iconColor's hash. Every field that equals compares feeds in, so
        // equal objects give equal hashes.
        return Integer.hashCode(this.iconColor) + HashCombiner.mixHash(this.editingIcon, HashCombiner.mixHash(this.addIcon, Integer.hashCode(this.backgroundColor) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BookmarkListBottomBarStyling(backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", addIcon=");
        sb.append(this.addIcon);
        sb.append(", editingIcon=");
        sb.append(this.editingIcon);
        sb.append(", iconColor=");
        // ListElementAccessor.appendField adds the last field and the closing parenthesis and
        // yields the final String.
        return ListElementAccessor.appendField(sb, this.iconColor, ")");
    }
}
