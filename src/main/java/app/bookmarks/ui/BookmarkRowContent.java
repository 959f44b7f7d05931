/*
 * Keeps the arguments of one bookmark row so BookmarkItem.BookmarkItemContent can be called again
 * with a given composer. invoke checks changed only by unboxing it and passes the stored values on
 * with recomputed flags.
 */
package app.bookmarks.ui;

import base.Unit;

import com.pspdfkit.bookmarks.Bookmark;

import functions.ComposableContent;
import functions.ImageFileCreator;

import modifiers.Modifier;

import runtime.Composer;
import runtime.ComposerKt;

public final class BookmarkRowContent implements ComposableContent {
    public final Bookmark bookmark;
    public final com.pspdfkit.internal.bookmarks.a_2 bookmarkManager;
    public final BookmarkListItemStyling styling;
    public final boolean isEditing;
    public final boolean isSelected;
    public final ImageFileCreator onClick;
    public final DismissState onEdit;
    public final Modifier state;
    public final int flags;

    /**
     * All fields are stored unchanged and are never reassigned.
     */
    public BookmarkRowContent(Bookmark bookmark, com.pspdfkit.internal.bookmarks.a_2 bookmarkManager, BookmarkListItemStyling styling, boolean isEditing, boolean isSelected, ImageFileCreator onClick, DismissState onEdit, Modifier state, int flags) {
        this.bookmark = bookmark;
        this.bookmarkManager = bookmarkManager;
        this.styling = styling;
        this.isEditing = isEditing;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.onEdit = onEdit;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Bit 0 is forced on before updateChangedFlags, e.g. flags 4 becomes 5.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.flags | 1);
        // The order is bookmark, manager, styling, the two booleans, the two callbacks, the
        // modifier, the composer and the flags; it must match the callee.
        BookmarkItem.BookmarkItemContent(this.bookmark, this.bookmarkManager, this.styling, this.isEditing, this.isSelected, this.onClick, this.onEdit, this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
