/*
 * Holds the nine arguments of the bookmark list's bottom bar so the bar can be drawn again. invoke
 * unboxes changed, recomputes the flags, and hands the eight content arguments to
 * BookmarkActionButtons.showBookmarkActions.
 */
package app.bookmarks.ui;

import base.Unit;
import functions.ComposableContent;
import functions.ImageFileCreator;
import androidx.compose.ui.Modifier;
import runtime.Composer;
import runtime.ComposerKt;

/**
 * Every field is final, so an instance always draws with the values it was given at construction.
 */
public final class BookmarkListBottomBar implements ComposableContent {
    public final BookmarkListBottomBarStyling styling;
    public final ImageFileCreator onAddClick;
    public final ImageFileCreator onEditClick;
    public final boolean isEditing;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final BookmarkItemDimensions bookmarkState;
    public final Modifier modifier;
    public final int flags;

    public BookmarkListBottomBar(BookmarkListBottomBarStyling styling, ImageFileCreator onAddClick, ImageFileCreator onEditClick, boolean isEditing, boolean isEnabled, boolean isVisible, BookmarkItemDimensions bookmarkState, Modifier modifier, int flags) {
        this.styling = styling;
        this.onAddClick = onAddClick;
        this.onEditClick = onEditClick;
        this.isEditing = isEditing;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.bookmarkState = bookmarkState;
        // modifier is the Compose UI Modifier, not the modifiers.Modifier that the other wrappers
        // in this package take.
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.flags | 1);
        // The eight captured arguments are passed on in the order the composable expects; it takes
        // no composer or flags.
        BookmarkActionButtons.showBookmarkActions(this.styling, this.onAddClick, this.onEditClick, this.isEditing, this.isEnabled, this.isVisible, this.bookmarkState, this.modifier);
        return Unit.INSTANCE;
    }
}
