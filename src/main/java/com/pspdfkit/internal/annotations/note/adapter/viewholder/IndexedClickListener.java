/*
 * Routes a click to one of nine static handlers, chosen by `which`: cases 0 to 7 each have their
 * own handler, and every other value goes to the popup toolbar's menu item handler. The handlers
 * live in the note editor, style box, reply status, processor card, content editing, thumbnail
 * bar, inspector and popup toolbar code. Each case casts `first` and `second` to the types its
 * handler expects and passes the clicked view last. One listener object holds the two arguments,
 * so a single class serves all these call sites.
 */
package com.pspdfkit.internal.annotations.note.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContentView;
import com.pspdfkit.internal.annotations.note.mvp.NotePresenter;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem;
import com.pspdfkit.internal.annotations.note.ui.NoteEditorStyleBoxDetailsView;
import com.pspdfkit.internal.annotations.note.ui.NoteReplyStatusDialogView;
import com.pspdfkit.internal.document.processor.ProcessorCardController;
import com.pspdfkit.internal.ui.contentediting.ContentEditingButtonsController;
import com.pspdfkit.internal.ui.inspector.InspectorView;
import com.pspdfkit.internal.ui.popup.PopupToolbarView;
import com.pspdfkit.internal.ui.thumbnail.ThumbnailPosition;
import com.pspdfkit.preferences.PSPDFKitPreferences;
import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;
import com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem;

import na.k;

public final class IndexedClickListener implements View.OnClickListener {
    public final int which;
    public final Object first;
    public final Object second;

    /**
     * `which` picks the case in onClick. The casts run only on click, so pairing a case with
     * arguments of other types compiles, then throws a ClassCastException when the view is tapped.
     */
    public IndexedClickListener(int which, Object first, Object second) {
        this.which = which;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            // Case 0 is the one NoteEditorViewHolder.bind installs on the review state list, with
            // the presenter as first and the item as second.
            case 0:
                NoteEditorViewHolder.onReviewStateListClick((NotePresenter) this.first, (NoteEditorItem) this.second, view);
                return;
            case 1:
                NoteEditorStyleBoxDetailsView.onIconClick((NoteEditorStyleBoxDetailsView) this.first, (String) this.second, view);
                return;
            case 2:
                NoteEditorStyleBoxDetailsView.onColorClick((NoteEditorStyleBoxDetailsView) this.first, (Integer) this.second, view);
                return;
            case 3:
                NoteReplyStatusDialogView.StatusAdapter.onStatusClick((NoteReplyStatusDialogView.StatusAdapter) this.first, (NoteEditorContentView.AuthorStateChoice) this.second, view);
                return;
            case 4:
                ProcessorCardController.onCardClick((CardView) this.first, (PSPDFKitPreferences) this.second, view);
                return;
            case 5:
                ContentEditingButtonsController.onButtonClick((ContentEditingButtonsController) this.first, (k) this.second, view);
                return;
            case 6:
                PdfStaticThumbnailBar.onThumbnailClick((PdfStaticThumbnailBar) this.first, (ThumbnailPosition) this.second, view);
                return;
            case 7:
                InspectorView.onInspectorClick((InspectorView) this.first, (Context) this.second, view);
                return;
            // Any `which` outside 0..7, including negative values, lands here.
            default:
                PopupToolbarView.onMenuItemClick((PopupToolbarView) this.first, (PopupToolbarMenuItem) this.second, view);
                return;
        }
    }
}
