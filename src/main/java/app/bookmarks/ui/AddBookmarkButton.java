/*
 * Composable body for the add icon of the bookmark bottom bar. When showAddButton is set it draws
 * the styling's addIcon with the add-bookmark string as its description, tinted with iconColor and
 * drawn at half alpha when disabled; otherwise it draws nothing.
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

public final class AddBookmarkButton implements ComposableContent {
    public final boolean showAddButton;
    public final BookmarkListBottomBarStyling styling;
    public final boolean enabled;

    public AddBookmarkButton(boolean showAddButton, BookmarkListBottomBarStyling styling, boolean enabled) {
        this.showAddButton = showAddButton;
        this.styling = styling;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of changed equal 2, the arguments are unchanged, so a skipping
        // composer jumps to the group end instead of drawing again.
        if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else if (this.showAddButton) {
            BookmarkListBottomBarStyling styling = this.styling;
            Painter painter = PainterResources.rememberPainter(styling.addIcon, composer, 0);
            String str = StringResources.getStringResource(composer, R.string.pspdf__add_bookmark);
            // The int iconColor is turned into a long color before withAlpha applies 1.0 or 0.5.
            IconComposables.Icon(painter, str, null, Colors.withAlpha(this.enabled ? 1.0f : 0.5f, ColorInstance.toLong(styling.iconColor)), composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
