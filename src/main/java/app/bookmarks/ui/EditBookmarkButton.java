/*
 * Composable body for the edit icon of the bookmark bottom bar. It draws the styling's editingIcon
 * with the edit string as its description and tints it with iconColor, at full alpha when enabled
 * and half alpha when disabled. Unlike AddBookmarkButton, it has no visibility flag and draws
 * whenever the group is not skipped.
 */
package app.bookmarks.ui;

import base.Unit;

import com.pspdfkit.R;

import functions.ComposableContent;

import graphics.ColorInstance;
import graphics.Colors;

import material.IconComposables;

import painters.PainterResources;

import painting.Painter;

import runtime.Composer;
import runtime.ComposerImpl;

import strings.StringResources;

public final class EditBookmarkButton implements ComposableContent {
    public final BookmarkListBottomBarStyling styling;
    public final boolean enabled;

    public EditBookmarkButton(BookmarkListBottomBarStyling styling, boolean enabled) {
        this.styling = styling;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of changed equal 2, nothing changed, so a skipping composer jumps
        // to the group end.
        if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            BookmarkListBottomBarStyling styling = this.styling;
            Painter painter = PainterResources.rememberPainter(styling.editingIcon, composer, 0);
            String str = StringResources.getStringResource(composer, R.string.pspdf__edit);
            IconComposables.Icon(painter, str, null, Colors.withAlpha(this.enabled ? 1.0f : 0.5f, ColorInstance.toLong(styling.iconColor)), composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
