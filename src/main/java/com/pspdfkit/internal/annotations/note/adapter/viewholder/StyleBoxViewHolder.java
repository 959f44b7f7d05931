/*
 * Binds the collapsible style box of a note: a header with an icon and colour preview plus the
 * current style text, and a details panel listing the style choices. Each bind rewires the header
 * click and redraws the preview when a title and colour are available. It then rebuilds the
 * details view and animates the chevron and the panel to the item's expanded state.
 */
package com.pspdfkit.internal.annotations.note.adapter.viewholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.R;
import com.pspdfkit.internal.annotations.note.adapter.NoteItemViewHolder;
import com.pspdfkit.internal.annotations.note.mvp.NotePresenter;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteItemData;
import com.pspdfkit.internal.annotations.note.ui.NoteEditorStyleBoxDetailsView;
import com.pspdfkit.internal.utilities.AnnotationPropertySupport;
import com.pspdfkit.internal.utilities.LocalizationUtils;
import com.pspdfkit.internal.utilities.ViewUtils;

public class StyleBoxViewHolder extends NoteItemViewHolder<NoteItemData> {
    private final LinearLayout styleBoxCard;
    private final View header;
    private final LinearLayout detailRoot;
    private final ImageView previewImage;
    private final TextView currentStyle;
    private final ImageView chevron;
    private final NoteEditorStyleBoxDetailsView details;

    public StyleBoxViewHolder(View itemView) {
        super(itemView);
        styleBoxCard = itemView.findViewById(R.id.pspdf__style_box_card);
        header = itemView.findViewById(R.id.pspdf__note_item_style_box_header);
        detailRoot = itemView.findViewById(R.id.pspdf__note_item_style_box_detail_view_root);
        previewImage = itemView.findViewById(R.id.pspdf__note_item_style_box_preview_image);
        currentStyle = itemView.findViewById(R.id.pspdf__note_item_style_box_current_style);
        chevron = itemView.findViewById(R.id.pspdf__note_item_style_box_chevron);
        details = itemView.findViewById(R.id.pspdf__note_item_style_box_details);
    }

    public void bind(@NonNull final NoteItemData noteItem, @Nullable final NotePresenter adapterCallbacks) {
        // A new listener on each bind captures this bind's presenter; a header tap calls its
        // onPause, or does nothing when the presenter is null.
        header.setOnClickListener((v) -> onHeaderClick(adapterCallbacks, v));

        final String title = noteItem.getTitle();

        // Set the correct icon.
        if (title != null) {
            final Context context = previewImage.getContext();
            // The title selects both the icon resource and, below, the localized content
            // description.
            final Drawable previewDrawable = ViewUtils.getDrawable(context, AnnotationPropertySupport.getIconResId(title));
            final Integer color = noteItem.getPosition();
            if (previewDrawable != null && color != null) {
                final ColorDrawable colorDrawable = new ColorDrawable(color);
                // SRC_ATOP draws the computed colour only over the drawable's opaque pixels and
                // leaves transparent ones clear; the new ColorDrawable is then faded in as the
                // background.
                previewDrawable.setColorFilter(x1.a_2.i(
                        v1.b_2.a(context, R.color.pspdf__note_editor_style_box_icon_tint),
                        color), PorterDuff.Mode.SRC_ATOP);
                previewImage.setImageDrawable(previewDrawable);
                previewImage.setContentDescription(LocalizationUtils.getLocalizedString(context, AnnotationPropertySupport.getIconTextResId(title)));
                ViewUtils.crossfadeBackground(previewImage, colorDrawable, 300);
            }
        }

        currentStyle.setText(noteItem.getContent());

        // Children are removed before the style items are set again, so a reused holder does not
        // keep the previous item's entries.
        details.removeAllViews();
        details.setStyleItems(noteItem.getTags(), noteItem.getLinkedIndices());
        details.setAdapterCallbacks(adapterCallbacks);
        details.setSelectedIconItem(title);

        // The chevron is 180 degrees when expanded and 0 when collapsed; animate() starts from the
        // current rotation, so a bind with no change leaves it still.
        chevron.animate().rotation(noteItem.isExpanded() ? 180 : 0);
        // Must come before the visibility change so the transition framework records the old
        // layout and animates the panel showing or hiding.
        TransitionManager.beginDelayedTransition(styleBoxCard);
        if (noteItem.isExpanded()) {
            detailRoot.setVisibility(View.VISIBLE);
        } else {
            detailRoot.setVisibility(View.GONE);
        }
    }

    private static void onHeaderClick(@Nullable final NotePresenter adapterCallbacks, final View v) {
        if (adapterCallbacks != null) {
            adapterCallbacks.onPause();
        }
    }
}
