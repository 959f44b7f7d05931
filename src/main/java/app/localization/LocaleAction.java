/*
 * Callback that re-enters one of two language composables with the view model, handler, modifier
 * and flags it was built with. The constructor fixes which one runs: the (owner, handler, target,
 * flags) form sets mode 1 for LazyFactory.languageScreen, and the (handler, target, owner, flags)
 * form sets mode 0 for LazyFactory.languageOptions.
 */
package app.localization;

import app.core.LazyFactory;

import composition.Composer;
import composition.RecomposeFlags;

import functions.ComposableContent;
import functions.ImageFileCreator;

import lang.Unit;

import ui.Modifier;

public final class LocaleAction implements ComposableContent {

    /**
     * Only 0 selects languageOptions; any other value falls to languageScreen.
     */
    public final int mode;

    public final LanguageViewModel owner;
    public final ImageFileCreator handler;

    public final Modifier target;
    public final int flags;

    public LocaleAction(LanguageViewModel owner, ImageFileCreator handler, Modifier target, int flags) {
        this.mode = 1;
        this.owner = owner;
        this.handler = handler;
        this.target = target;
        this.flags = flags;
    }

    // Recomposition callback: re-invokes the composable with the updated change flags.
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        switch (this.mode) {
            case 0:
                // Sets bit 0 before updateChangedFlags, e.g. flags 4 becomes 5.
                int i = RecomposeFlags.updateChangedFlags(this.flags | 1);
                LanguageViewModel viewModel = this.owner;
                ImageFileCreator handler = this.handler;
                Modifier modifier = this.target;
                LazyFactory.languageOptions(i, viewModel, composer, modifier, handler);
                return Unit.INSTANCE;
            default:
                int j = RecomposeFlags.updateChangedFlags(this.flags | 1);
                viewModel = this.owner;
                handler = this.handler;
                modifier = this.target;
                LazyFactory.languageScreen(j, viewModel, composer, modifier, handler);
                return Unit.INSTANCE;
        }
    }

    public LocaleAction(ImageFileCreator handler, Modifier target, LanguageViewModel owner, int flags) {
        this.mode = 0;
        this.handler = handler;
        this.target = target;
        this.owner = owner;
        this.flags = flags;
    }
}
