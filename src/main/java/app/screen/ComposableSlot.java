/*
 * Supplies five shared composable bodies chosen by an integer kind: a string-resource text, a
 * lazily built clear icon, an Assertions.check call, an Icons.preview call, and for any other kind
 * a Limits.show call wired to remembered callbacks. Each body first lets the composer skip the
 * group when the change flags allow, then emits its content and returns Unit. ComposableStyles
 * wraps the shared instances in keyed composable lambdas.
 */
package app.screen;

import material.Icon;
import material.Text;

import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import runtime.EmptySlot;
import runtime.PathBuilder;

import base.Unit;

import checks.Assertions;

import functions.BookmarkCallback;
import functions.ComposableContent;
import functions.ImageFileCreator;

import graphics.Colors;
import graphics.SolidColor;

import icons.Icons;

import vector.IconDefaults;
import vector.VectorBuilder;
import vector.VectorIcon;

import app.util.AppUtils;

import app.factory.EmptyActionFactory;

import app.seed.ValueMapper;

import app.limits.Limits;

public final class ComposableSlot implements ComposableContent {
    /**
     * There is one shared instance per kind, and kind 4 falls into the default branch of invoke.
     */
    public static final ComposableSlot textSlot = new ComposableSlot(0);
    public static final ComposableSlot iconSlot = new ComposableSlot(1);
    public static final ComposableSlot buttonSlot = new ComposableSlot(2);
    public static final ComposableSlot previewSlot = new ComposableSlot(3);
    public static final ComposableSlot listSlot = new ComposableSlot(4);
    public final int kind;

    public ComposableSlot(int i) {
        this.kind = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed and the composer may skip: leave the group as it is
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Kinds 0 to 3 each have their own case, and any other value, including 4, takes default.
        switch (this.kind) {
            case 0:
                // The text is a string resource looked up through the composer, and the trailing
                // arguments pass defaults for the remaining text parameters.
                Text.text(AppUtils.getStringResource(composer, 2131952428), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 1:
                VectorIcon vectorIcon = Icons.clearIcon;
                // The vector is built on first use and stored in Icons.clearIcon, so later
                // compositions reuse that object instead of rebuilding the path.
                if (vectorIcon == null) {
                    // A 24 by 24 viewport fits the coordinates below, which all lie between 5 and
                    // 19.
                    VectorBuilder vectorBuilder = new VectorBuilder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i = IconDefaults.DEFAULT_TINT;
                    SolidColor solidColor = new SolidColor(Colors.BLACK);
                    // The path has twelve points joined by straight segments and closed, and it is
                    // filled with solid black.
                    PathBuilder pathBuilder = new PathBuilder(2, false);
                    pathBuilder.moveTo(19.0f, 6.41f);
                    pathBuilder.lineTo(17.59f, 5.0f);
                    pathBuilder.lineTo(12.0f, 10.59f);
                    pathBuilder.lineTo(6.41f, 5.0f);
                    pathBuilder.lineTo(5.0f, 6.41f);
                    pathBuilder.lineTo(10.59f, 12.0f);
                    pathBuilder.lineTo(5.0f, 17.59f);
                    pathBuilder.lineTo(6.41f, 19.0f);
                    pathBuilder.lineTo(12.0f, 13.41f);
                    pathBuilder.lineTo(17.59f, 19.0f);
                    pathBuilder.lineTo(19.0f, 17.59f);
                    pathBuilder.lineTo(13.41f, 12.0f);
                    pathBuilder.close();
                    VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidColor);
                    vectorIcon = vectorBuilder.build();
                    Icons.clearIcon = vectorIcon;
                }
                // No content description is passed to the icon.
                Icon.icon(vectorIcon, null, null, 0L, composer, 48, 12);
                return Unit.INSTANCE;
            case 2:
                Assertions.check(2131952426, Colors.TEXT, composer, 48, 0);
                return Unit.INSTANCE;
            case 3:
                Icons.preview(0L, composer, 0);
                return Unit.INSTANCE;
            default:
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // Each remembered object sits in its own replaceable group with a fixed key, so it
                // survives recomposition at this call site; the slot holds ComposerConstants.EMPTY
                // only on first composition, when the object is created and stored.
                composerImpl2.startReplaceableGroup(1392695127);
                Object rememberedValue = composerImpl2.rememberedValue();
                EmptySlot emptySlot = ComposerConstants.EMPTY;
                if (rememberedValue == emptySlot) {
                    rememberedValue = new EmptyActionFactory(5);
                    composerImpl2.updateRememberedValue(rememberedValue);
                }
                ImageFileCreator imageFileCreator = (ImageFileCreator) rememberedValue;
                // Groups must be ended in the order they were started, or the composer's slot
                // table falls out of step.
                composerImpl2.endGroup(false);
                composerImpl2.startReplaceableGroup(1392696631);
                Object rememberedValue2 = composerImpl2.rememberedValue();
                if (rememberedValue2 == emptySlot) {
                    rememberedValue2 = new ValueMapper(18);
                    composerImpl2.updateRememberedValue(rememberedValue2);
                }
                BookmarkCallback bookmarkCallback = (BookmarkCallback) rememberedValue2;
                composerImpl2.endGroup(false);
                // A new BookmarkHost is created on every recomposition, unlike the two remembered
                // callbacks above.
                Limits.show(imageFileCreator, bookmarkCallback, new BookmarkHost(), null, composerImpl2, 54, 8);
                return Unit.INSTANCE;
        }
    }
}
