/*
 * Zero-argument callback that captures three values and forwards them to one of two menu handlers.
 * The constructor that was used decides the branch through arity, and because state and callback
 * are typed Object, each branch casts them back to the types that constructor stored.
 */
package com.pspdfkit.jetpack.compose.components;

import runtime.State;

import com.pspdfkit.internal.ui.menu.MenuItem;
import com.pspdfkit.jetpack.compose.interactors.DocumentState;

import functions.BookmarkCallback;
import functions.ImageFileCreator;

public final class DropDownBoxLambda implements ImageFileCreator {
    public final int arity;
    public final Object callback;
    public final int index;
    public final Object state;

    /**
     * Sets arity 1, which sends invoke down the default branch to onMenuItemClick.
     */
    public DropDownBoxLambda(int i, DocumentState documentState, State state) {
        this.arity = 1;
        this.index = i;
        this.state = documentState;
        this.callback = state;
    }

    @Override // functions.ImageFileCreator
    public final Object invoke() {
        switch (this.arity) {
            case 0:
                int i = this.index;
                BookmarkCallback bookmarkCallback = (BookmarkCallback) this.callback;
                return MainToolbarKt$DropDownBox$1.onItemClick((MenuItem) this.state, i, bookmarkCallback);
            default:
                DocumentState documentState = (DocumentState) this.state;
                State state = (State) this.callback;
                return MainToolbarKt$MainToolbar$2$2$4.onMenuItemClick(this.index, documentState, state);
        }
    }

    /**
     * Sets arity 0, routing invoke to onItemClick with the menu item, its index and the callback.
     */
    public DropDownBoxLambda(MenuItem menuItem, int i, BookmarkCallback bookmarkCallback) {
        this.arity = 0;
        this.state = menuItem;
        this.index = i;
        this.callback = bookmarkCallback;
    }
}
