/*
 * Two-argument composable callback that receives a Composer and an Integer and renders either the
 * toolbar title content or a settings preset label. The constructor sets arity and stores its
 * arguments in shared Object-typed fields, which invoke casts back. toolbarState holds a String
 * title or a PresetItem, and configuration holds a PdfActivityConfiguration or
 * SettingsStyleAttributes.
 */
package com.pspdfkit.jetpack.compose.components;

import core.Unit;

import settings.PresetItem;
import app.settings.SettingsComposablesKt;
import app.settings.SettingsStyleAttributes;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

import functions.ComposableContent;

import runtime.Composer;
import runtime.ComposerKt;

public final class ToolbarContentLambda implements ComposableContent {
    public final int arity;
    public final Object configuration;
    public final int flags;
    public final Object toolbarState;
    public final boolean visible;

    public ToolbarContentLambda(PresetItem presetItem, boolean z, SettingsStyleAttributes settingsStyleAttributes, int i) {
        this.arity = 1;
        this.toolbarState = presetItem;
        this.visible = z;
        this.configuration = settingsStyleAttributes;
        this.flags = i;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        switch (this.arity) {
            case 0:
                Composer composer = (Composer) obj;
                // The title branch passes the caller's Integer straight through as the last
                // argument.
                int intValue = ((Integer) obj2).intValue();
                return MainToolbarKt.TitleBarContent(this.visible, (String) this.toolbarState, (PdfActivityConfiguration) this.configuration, this.flags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit is set before conversion, e.g. stored flags 6 become 7, so the label
                // gets flags derived at construction time rather than from the caller.
                int changed = ComposerKt.updateChangedFlags(this.flags | 1);
                SettingsComposablesKt.PresetLabel((PresetItem) this.toolbarState, this.visible, (SettingsStyleAttributes) this.configuration, composer2, changed);
                return Unit.INSTANCE;
        }
    }

    public ToolbarContentLambda(boolean z, String str, PdfActivityConfiguration pdfActivityConfiguration, int i) {
        this.arity = 0;
        this.visible = z;
        this.toolbarState = str;
        this.configuration = pdfActivityConfiguration;
        this.flags = i;
    }
}
