// Stands in for the SDK's text selection mode handler: the selected text of a page and its bounds; copies it to the
// clipboard or hands it to the share chooser.
package com.pspdfkit.internal.specialMode.handler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.document.sharing.DocumentSharingIntentHelper;
import com.pspdfkit.ui.special_mode.controller.TextSelectionController;

public class TextSelectionSpecialModeHandler implements com.pspdfkit.internal.specialMode.handler.TextSelectionController {
    private final Context context;
    private final TextSelection textSelection;
    private final String text;
    private final RectF bounds;

    public TextSelectionSpecialModeHandler(Context context, TextSelection textSelection, String text, RectF bounds) {
        this.context = context;
        this.textSelection = textSelection;
        this.text = text;
        this.bounds = bounds;
    }

    public TextSelection getTextSelection() { return textSelection; }

    /** The selection's box in PDF coordinates. */
    public RectF getSelectionBounds() { return bounds; }

    public void copySelectedText() {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public void shareSelectedText() {
        context.startActivity(Intent.createChooser(DocumentSharingIntentHelper.getShareTextIntent(text), null));
    }
}
