/*
 * Keeps the nine arguments of a bookmark item composable so the call can be made again with a
 * given composer. invoke checks changed only through the cast, recomputes the flags, and passes
 * every stored field to the static r.a.
 */
package app.bookmarks.ui;

import base.Unit;
import functions.BookmarkCallback;
import functions.ComposableContent;
import functions.ImageFileCreator;
import modifiers.Modifier;
import runtime.Composer;
import runtime.ComposerKt;

public final class BookmarkItemContent implements ComposableContent {
    public final String label;
    public final String detail;
    public final String hint;
    public final String tag;
    public final BookmarkCallback onClick;
    public final ImageFileCreator onLeadingAction;
    public final ImageFileCreator onTrailingAction;
    public final Modifier state;
    public final int flags;

    public BookmarkItemContent(String label, String detail, String hint, String tag, BookmarkCallback onClick, ImageFileCreator onLeadingAction, ImageFileCreator onTrailingAction, Modifier state, int flags) {
        this.label = label;
        this.detail = detail;
        this.hint = hint;
        this.tag = tag;
        this.onClick = onClick;
        this.onLeadingAction = onLeadingAction;
        this.onTrailingAction = onTrailingAction;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // OR-ing in 1 sets the lowest bit before ComposerKt.updateChangedFlags runs, e.g. flags 6
        // becomes 7.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.flags | 1);
        ImageFileCreator onTrailingAction = this.onTrailingAction;
        Modifier state = this.state;
        // The order of the arguments must match r.a's parameter list, with the composer and the
        // recomputed flags last.
        com.google.android.gms.internal.play_billing.r.a(this.label, this.detail, this.hint, this.tag, this.onClick, this.onLeadingAction, onTrailingAction, state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
