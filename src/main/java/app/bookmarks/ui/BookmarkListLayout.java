/*
 * Stores the arguments of the bookmark list composable and calls BookmarkListKt.bookmarkList again
 * with them when invoked. kind picks a branch of the switch, but both branches, and any value
 * other than 0 or 1, make the same call with the same arguments.
 */
package app.bookmarks.ui;

import base.Unit;

import bookmarklist.BookmarkListKt;

import functions.BookmarkCallback;
import functions.ComposableContent;
import functions.ImageFileCreator;

import modifiers.Modifier;

import runtime.Composer;
import runtime.ComposerKt;

public final class BookmarkListLayout implements ComposableContent {
    /**
     * kind comes from the last constructor parameter, after changedFlags, even though it is
     * assigned first.
     */
    public final int kind;
    public final Modifier modifier;
    public final com.pspdfkit.internal.bookmarks.a_2 bookmarkManager;
    public final ImageFileCreator onBookmarkClick;
    public final BookmarkCallback onItemSwipe;
    public final ComposableContent itemContent;
    public final BookmarkCallback onReorder;
    public final ComposableContent headerContent;
    /**
     * changedFlags holds the changed bits that are fed into updateChangedFlags on every
     * invocation.
     */
    public final int changedFlags;

    public BookmarkListLayout(Modifier modifier, com.pspdfkit.internal.bookmarks.a_2 bookmarkManager, ImageFileCreator onBookmarkClick, BookmarkCallback onItemSwipe, ComposableContent itemContent, BookmarkCallback onReorder, ComposableContent headerContent, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.bookmarkManager = bookmarkManager;
        this.onBookmarkClick = onBookmarkClick;
        this.onItemSwipe = onItemSwipe;
        this.itemContent = itemContent;
        this.onReorder = onReorder;
        this.headerContent = headerContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
            default:
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // Bit 0 is set before the update, e.g. changedFlags 0 becomes 1.
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                // The argument order must match bookmarkList, with the composer and the flags
                // last.
                BookmarkListKt.bookmarkList(this.modifier, this.bookmarkManager, this.onBookmarkClick, this.onItemSwipe, this.itemContent, this.onReorder, this.headerContent, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changed).intValue();
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                BookmarkListKt.bookmarkList(this.modifier, this.bookmarkManager, this.onBookmarkClick, this.onItemSwipe, this.itemContent, this.onReorder, this.headerContent, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
