/*
 * No-argument action with two behaviours, fixed by the constructor that is used. Kind 0 runs an
 * earlier action and then launches a ScrollToBookmarkCoroutine in the given scope with the
 * manager, list, scroll state and selection state. Kind 1 records the bookmark as selected. In
 * edit mode it then sets dialogState to true when getBookmarkRenamingEnabled is true; outside edit
 * mode it passes the bookmark to the callback.
 */
package app.bookmarks.ui;

import base.Unit;

import bookmarklist.BookmarkListKt;

import com.pspdfkit.bookmarks.Bookmark;

import contexts.ContextScope;

import functions.BookmarkCallback;
import functions.ImageFileCreator;

import java.util.List;

import lazylist.ListScrollState;

import runtime.MutableState;

import scope.Builders;
import scope.CoroutineScope;

public final class BookmarkSelectionAction implements ImageFileCreator {
    // Selects which action runs; the Object fields hold different values for each kind.
    public final int kind;
    public final Object bookmark;
    public final com.pspdfkit.internal.bookmarks.BookmarkListState bookmarkManager;
    public final Object onSelected;
    public final MutableState selectedState;
    public final Object listState;
    public final Object dialogState;

    /**
     * In kind 0, bookmark holds the action to run first, onSelected holds the scope, listState
     * holds the list and dialogState holds the scroll state.
     */
    public BookmarkSelectionAction(ImageFileCreator beforeScroll, ContextScope scope, com.pspdfkit.internal.bookmarks.BookmarkListState bookmarkManager, List list, ListScrollState scrollState, MutableState mutableState) {
        this.kind = 0;
        this.bookmark = beforeScroll;
        this.onSelected = scope;
        this.bookmarkManager = bookmarkManager;
        this.listState = list;
        this.dialogState = scrollState;
        this.selectedState = mutableState;
    }

    /**
     * Kind 1 stores the bookmark, the callback and three MutableStates in the fields with matching
     * names.
     */
    public BookmarkSelectionAction(Bookmark bookmark, com.pspdfkit.internal.bookmarks.BookmarkListState bookmarkManager, BookmarkCallback onSelected, MutableState mutableState, MutableState listState, MutableState dialogState) {
        this.kind = 1;
        this.bookmark = bookmark;
        this.bookmarkManager = bookmarkManager;
        this.onSelected = onSelected;
        this.selectedState = mutableState;
        this.listState = listState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Any kind other than 1 takes this branch.
            case 0:
            default:
                ((ImageFileCreator) this.bookmark).invoke();
                ListScrollState scrollState = (ListScrollState) this.dialogState;
                MutableState selected = this.selectedState;
                List list = (List) this.listState;
                ScrollToBookmarkCoroutine scrollToBookmarkCoroutine = new ScrollToBookmarkCoroutine(this.bookmarkManager, list, scrollState, selected, null);
                Builders.launch((CoroutineScope) this.onSelected, null, null, scrollToBookmarkCoroutine, 3);
                return Unit.INSTANCE;
            case 1:
                MutableState selection = this.selectedState;
                Bookmark bookmark = (Bookmark) this.bookmark;
                // The selection is set before the mode check, so it changes even when nothing else
                // happens.
                selection.setValue(bookmark);
                if (BookmarkListKt.isEditMode((MutableState) this.listState)) {
                    if (this.bookmarkManager.getBookmarkRenamingEnabled()) {
                        ((MutableState) this.dialogState).setValue(Boolean.TRUE);
                    }
                } else {
                    ((BookmarkCallback) this.onSelected).invoke(bookmark);
                }
                return Unit.INSTANCE;
        }
    }
}
