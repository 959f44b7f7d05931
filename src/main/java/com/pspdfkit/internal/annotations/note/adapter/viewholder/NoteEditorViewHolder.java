/*
 * Binds one editable note or reply row: author, date, content field, save and cancel controls, an
 * options menu and a per-state review summary. bind first detaches what the previous bind
 * attached, because the same holder can be bound again to another item. It then either shows the
 * bare input for a new item and returns early, or fills in an existing item. Typing flows through
 * NoteTextWatcher to the presenter and toggles the save button when the text becomes or stops
 * being empty. Clicks reach the static on*Click methods through ItemClickListener,
 * IndexedClickListener and ContextClickListener, which call back into this holder's private
 * handlers.
 */
package com.pspdfkit.internal.annotations.note.adapter.viewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.R;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.annotations.note.AuthorState;
import com.pspdfkit.internal.annotations.note.adapter.NoteItemViewHolder;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContentView.ContentAction;
import com.pspdfkit.internal.annotations.note.mvp.NotePresenter;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem;
import com.pspdfkit.internal.utilities.KeyboardUtils;
import com.pspdfkit.internal.utilities.LocalizationUtils;
import com.pspdfkit.internal.utilities.PreconditionsKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class NoteEditorViewHolder extends NoteItemViewHolder<NoteEditorItem> {
    private final TextView authorName;
    private final TextView createdDate;
    private final ImageView optionsButton;
    private final EditText contentEditText;
    private final LinearLayout explicitEditingControls;
    private final Button cancelButton;
    private final Button saveButton;
    private final LinearLayout reviewsLayout;
    private final LinearLayout reviewStateListLayout;
    private final LinearLayout statusDetailsLayout;
    private final TextView acceptedStatusText;
    private final TextView completedStatusText;
    private final TextView cancelledStatusText;
    private final TextView rejectedStatusText;
    private final TextView acceptedAuthorsLabel;
    private final TextView completedAuthorsLabel;
    private final TextView cancelledAuthorsLabel;
    private final TextView rejectedAuthorsLabel;
    private final TextView acceptedAuthorsTextBox;
    private final TextView completedAuthorsTextBox;
    private final TextView cancelledAuthorsTextBox;
    private final TextView rejectedAuthorsTextBox;
    private final View bottomPadding;

    // Whether the content field should take focus on the next bind.
    private boolean focusOnBind = false;

    // The watcher attached by the last bind; removed before the row is bound again.
    @Nullable
    private NoteTextWatcher textWatcher;

    /**
     * Forwards every text change to the presenter and reports only transitions between empty and
     * non-empty text. beforeTextChanged samples the old text and onTextChanged compares it with
     * the new text. For example, deleting the last character of "a" gives wasEmpty false and
     * isEmpty true, so onEmptyChanged(true) is called once.
     */
    public static class NoteTextWatcher implements TextWatcher {
        NotePresenter presenter;
        NoteEditorItem item;
        /**
         * Records whether the text was empty just before the current change; beforeTextChanged
         * overwrites the initial false before the first onTextChanged.
         */
        private boolean wasEmpty;
        private final TextChangeListener listener;

        public NoteTextWatcher(NoteEditorItem item, NotePresenter presenter, final TextChangeListener listener) {
            this.item = item;
            this.presenter = presenter;
            this.listener = listener;
            this.wasEmpty = false;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            wasEmpty = TextUtils.isEmpty(s);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final String content = s.toString();
            // The presenter sees every edit, including edits that do not change emptiness.
            presenter.onItemTextChanged(item, content);
            final boolean isEmpty = TextUtils.isEmpty(content);
            if (isEmpty != wasEmpty) {
                listener.onEmptyChanged(isEmpty);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        /**
         * Receives true when the text becomes empty and false when it stops being empty.
         */
        public interface TextChangeListener {
            void onEmptyChanged(boolean isEmpty);
        }
    }

    /**
     * Looks up each child view once by id; an id missing from the row layout leaves its field
     * null, because findViewById returns null.
     */
    public NoteEditorViewHolder(View itemView) {
        super(itemView);
        authorName = itemView.findViewById(R.id.pspdf__note_editor_item_author_name);
        createdDate = itemView.findViewById(R.id.pspdf__note_editor_item_created_date);
        optionsButton = itemView.findViewById(R.id.pspdf__note_editor_item_options_item);
        contentEditText = itemView.findViewById(R.id.pspdf__note_editor_item_content);
        explicitEditingControls = itemView.findViewById(R.id.pspdf__note_item_explicit_editing_controls_layout);
        cancelButton = itemView.findViewById(R.id.pspdf__note_editor_item_cancel_button);
        saveButton = itemView.findViewById(R.id.pspdf__note_editor_item_save_button);
        reviewsLayout = itemView.findViewById(R.id.pspdf__note_item_reviews_layout);
        reviewStateListLayout = itemView.findViewById(R.id.pspdf__note_item_review_state_list_layout);
        statusDetailsLayout = itemView.findViewById(R.id.pspdf__note_item_status_details);
        acceptedStatusText = itemView.findViewById(R.id.pspdf__note_status_accepted_text_view);
        completedStatusText = itemView.findViewById(R.id.pspdf__note_status_completed_text_view);
        cancelledStatusText = itemView.findViewById(R.id.pspdf__note_status_cancelled_text_view);
        rejectedStatusText = itemView.findViewById(R.id.pspdf__note_status_rejected_text_view);
        acceptedAuthorsLabel = itemView.findViewById(R.id.pspdf__accepted_authors_label);
        completedAuthorsLabel = itemView.findViewById(R.id.pspdf__completed_authors_label);
        cancelledAuthorsLabel = itemView.findViewById(R.id.pspdf__cancelled_authors_label);
        rejectedAuthorsLabel = itemView.findViewById(R.id.pspdf__rejected_authors_label);
        acceptedAuthorsTextBox = itemView.findViewById(R.id.pspdf__accepted_authors_text_box);
        completedAuthorsTextBox = itemView.findViewById(R.id.pspdf__completed_authors_text_box);
        cancelledAuthorsTextBox = itemView.findViewById(R.id.pspdf__cancelled_authors_text_box);
        rejectedAuthorsTextBox = itemView.findViewById(R.id.pspdf__rejected_authors_text_box);
        bottomPadding = itemView.findViewById(R.id.pspdf__note_item_bottom_padding);
    }

    /**
     * These static entry points are used by the click listener classes; each one forwards to the
     * holder's private handler, so the listeners need no access to private members.
     */
    public static void onCancelButtonClick(NoteEditorViewHolder viewHolder, NotePresenter presenter, View view) {
        viewHolder.discardEdit(presenter, view);
    }

    /**
     * Installed only when the item has a review summary; notifyItemEdited does nothing when the
     * presenter is null.
     */
    public static void onReviewStateListClick(NotePresenter presenter, NoteEditorItem item, View view) {
        notifyItemEdited(presenter, item, view);
    }

    public static void onSaveButtonClick(NoteEditorViewHolder viewHolder, NotePresenter presenter, View view) {
        viewHolder.commitEdit(presenter, view);
    }

    public static void onOptionsClick(NoteEditorViewHolder viewHolder, Set options, NotePresenter presenter,
            NoteEditorItem item, View view) {
        viewHolder.showOptionsMenu(options, presenter, item, view);
    }

    /**
     * Requests focus, then opens the soft keyboard for the content field; bind posts this instead
     * of calling it directly.
     */
    private void focusContent() {
        contentEditText.requestFocus();
        KeyboardUtils.showKeyboard(contentEditText);
    }

    /**
     * Works like bind, but stores the focus request first so the bind that follows can act on it;
     * bind clears the flag once it has handled the request.
     */
    public void bindWithFocus(@NonNull final NoteEditorItem item, @Nullable final NotePresenter presenter, final boolean isContentFocused) {
        this.focusOnBind = isContentFocused;

        bind(item, presenter);
    }

    /**
     * Can be called again on the same holder: everything the last bind attached (text watcher,
     * review list listener, focus listener) is removed or overwritten here before the new item is
     * applied.
     */
    public void bind(@NonNull final NoteEditorItem item, @Nullable final NotePresenter presenter) {
        // Removing the old watcher before the setText calls below keeps it from reporting this
        // item's text to the presenter under the previous item.
        if (textWatcher != null) {
            contentEditText.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
        // A pending focus request is also skipped for a disabled content field.
        boolean isEnabled = item.isContentEnabled();
        contentEditText.setEnabled(isEnabled);
        contentEditText.setHint(LocalizationUtils.getLocalizedString(contentEditText.getContext(), R.string.pspdf__hint_add_your_comment));

        // Cleared on every bind so that a row reused for an item without a review summary keeps no
        // click handler from an earlier item; the summary branch sets it again.
        reviewStateListLayout.setOnClickListener(null);

        if (item.isNewItem()) {
            // Set the new note editor to be in implicit editing mode.
            explicitEditingControls.setVisibility(View.GONE);
            authorName.setVisibility(View.GONE);
            reviewsLayout.setVisibility(View.GONE);
            optionsButton.setVisibility(View.GONE);
            createdDate.setVisibility(View.GONE);
            bottomPadding.setVisibility(View.VISIBLE);
            // A new item always starts blank, gets no text watcher and gets no save or cancel
            // listeners.
            contentEditText.setText("");
            // The existing-item path below replaces this listener with null, so it acts only while
            // the row shows a new item.
            contentEditText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(presenter, v, hasFocus));
            return;
        }

        authorName.setVisibility(View.VISIBLE);
        authorName.setText(item.getAuthorName());
        createdDate.setVisibility(View.VISIBLE);
        createdDate.setText(item.getCreatedDate());
        // Reached only for existing items; bindOptions runs checkArgumentNotNull on the presenter
        // before using it.
        bindOptions(item, presenter);

        final String text = item.getContentText();
        contentEditText.setText(text);
        contentEditText.setOnFocusChangeListener(null);
        // The previous item's watcher was removed at the start of bind, so only this item's
        // watcher is attached. setText runs before this line so the watcher just added does not
        // see the initial text.
        textWatcher = new NoteTextWatcher(item, presenter, empty -> setSaveEnabled(empty));
        contentEditText.addTextChangedListener(textWatcher);
        // The focus request is consumed even when the field is disabled, so it does not carry over
        // to a later bind.
        if (this.focusOnBind) {
            if (isEnabled) {
                // Posted so that the focus and keyboard request runs from the view's message queue
                // after this bind returns.
                contentEditText.post(this::focusContent);
            }
            this.focusOnBind = false;
        }

        // Enabled iff the text is not empty.
        saveButton.setEnabled(!TextUtils.isEmpty(text));
        final boolean explicitEditing = item.isExplicitEditing();
        // Explicit editing shows the save and cancel row and hides the bottom padding; otherwise
        // the padding takes its place.
        explicitEditingControls.setVisibility(explicitEditing ? View.VISIBLE : View.GONE);
        bottomPadding.setVisibility(explicitEditing ? View.GONE : View.VISIBLE);

        // With a null presenter, the buttons keep whatever listeners an earlier bind set.
        if (presenter != null) {
            saveButton.setOnClickListener(new ItemClickListener(this, presenter, 0));
            cancelButton.setOnClickListener(new ItemClickListener(this, presenter, 1));
        }

        final AnnotationReviewSummary reviewSummary = item.getReviewSummary();
        if (reviewSummary == null) {
            reviewsLayout.setVisibility(View.GONE);
        } else {
            // Every state view is first reset to hidden and unselected, because the code below
            // turns back on only the states that have names.
            acceptedStatusText.setVisibility(View.GONE);
            completedStatusText.setVisibility(View.GONE);
            cancelledStatusText.setVisibility(View.GONE);
            rejectedStatusText.setVisibility(View.GONE);

            acceptedStatusText.setSelected(false);
            completedStatusText.setSelected(false);
            cancelledStatusText.setSelected(false);
            rejectedStatusText.setSelected(false);

            acceptedAuthorsLabel.setVisibility(View.GONE);
            completedAuthorsLabel.setVisibility(View.GONE);
            cancelledAuthorsLabel.setVisibility(View.GONE);
            rejectedAuthorsLabel.setVisibility(View.GONE);

            acceptedAuthorsTextBox.setVisibility(View.GONE);
            completedAuthorsTextBox.setVisibility(View.GONE);
            cancelledAuthorsTextBox.setVisibility(View.GONE);
            rejectedAuthorsTextBox.setVisibility(View.GONE);

            reviewsLayout.setVisibility(View.VISIBLE);
            reviewStateListLayout.setClickable(true);
            // Re-created on each bind with this item, so a tap reports the item currently shown.
            reviewStateListLayout.setOnClickListener(new IndexedClickListener(0, presenter, item));

            final Map<AuthorState, List<String>> reviewNames = reviewSummary.getReviewNames();
            // Hidden when there are no entries or when the only key is AuthorState.NONE. For
            // example, {NONE: [A]} hides the section, while {NONE: [A], ACCEPTED: [B]} shows it.
            // This overrides the VISIBLE set just above.
            boolean noReviews = reviewNames.isEmpty() || (reviewNames.size() == 1 && reviewNames.containsKey(AuthorState.NONE));
            reviewsLayout.setVisibility(noReviews ? View.GONE : View.VISIBLE);

            // The four states below follow one pattern: a state is shown only for a non-empty name
            // list, with the count as its text, the selected look when it is the current user's
            // state, and the names joined in its detail box. With ACCEPTED: [A, B] and the user in
            // ACCEPTED, the badge reads "2" and is selected, and the box reads "A, B".
            final List<String> acceptedNames = reviewNames.get(AuthorState.ACCEPTED);
            if (acceptedNames != null && !acceptedNames.isEmpty()) {
                acceptedStatusText.setVisibility(View.VISIBLE);
                acceptedStatusText.setText(Integer.toString(acceptedNames.size()));
                acceptedStatusText.setSelected(reviewSummary.getCurrentUserState() == AuthorState.ACCEPTED);

                acceptedAuthorsTextBox.setVisibility(View.VISIBLE);
                acceptedAuthorsTextBox.setText(joinNames(acceptedNames));

                acceptedAuthorsLabel.setVisibility(View.VISIBLE);
            }

            final List<String> completedNames = reviewNames.get(AuthorState.COMPLETED);
            if (completedNames != null && !completedNames.isEmpty()) {
                completedStatusText.setVisibility(View.VISIBLE);
                completedStatusText.setText(Integer.toString(completedNames.size()));
                completedStatusText.setSelected(reviewSummary.getCurrentUserState() == AuthorState.COMPLETED);

                completedAuthorsTextBox.setVisibility(View.VISIBLE);
                completedAuthorsTextBox.setText(joinNames(completedNames));

                completedAuthorsLabel.setVisibility(View.VISIBLE);
            }

            final List<String> cancelledNames = reviewNames.get(AuthorState.CANCELLED);
            if (cancelledNames != null && !cancelledNames.isEmpty()) {
                cancelledStatusText.setVisibility(View.VISIBLE);
                cancelledStatusText.setText(Integer.toString(cancelledNames.size()));
                cancelledStatusText.setSelected(reviewSummary.getCurrentUserState() == AuthorState.CANCELLED);

                cancelledAuthorsTextBox.setVisibility(View.VISIBLE);
                cancelledAuthorsTextBox.setText(joinNames(cancelledNames));

                cancelledAuthorsLabel.setVisibility(View.VISIBLE);
            }

            final List<String> rejectedNames = reviewNames.get(AuthorState.REJECTED);
            if (rejectedNames != null && !rejectedNames.isEmpty()) {
                rejectedStatusText.setVisibility(View.VISIBLE);
                rejectedStatusText.setText(Integer.toString(rejectedNames.size()));
                rejectedStatusText.setSelected(reviewSummary.getCurrentUserState() == AuthorState.REJECTED);

                rejectedAuthorsTextBox.setVisibility(View.VISIBLE);
                rejectedAuthorsTextBox.setText(joinNames(rejectedNames));

                rejectedAuthorsLabel.setVisibility(View.VISIBLE);
            }

            // The detail boxes and labels set above appear only when the item asks for status
            // details.
            statusDetailsLayout.setVisibility(item.isStatusDetailsVisible() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hides the options button when the item offers no actions. Otherwise a click opens
     * showOptionsMenu with the option set captured now, at bind time.
     */
    private void bindOptions(@NonNull final NoteEditorItem contentCard, @Nullable final NotePresenter adapterCallbacks) {
        PreconditionsKt.checkArgumentNotNull(contentCard, "contentCard");
        PreconditionsKt.checkArgumentNotNull(adapterCallbacks, "adapterCallbacks");
        final Set<ContentAction> options = contentCard.getOptions();
        if (options.isEmpty()) {
            optionsButton.setVisibility(View.GONE);
        } else {
            optionsButton.setVisibility(View.VISIBLE);
            optionsButton.setOnClickListener(new ContextClickListener(this, options, adapterCallbacks, contentCard, 0));
        }
    }

    private void onFocusChanged(final NotePresenter adapterCallbacks, final View v, final boolean hasFocus) {
        // Focus is dropped again while the presenter reports pending changes.
        if (adapterCallbacks != null && hasFocus && adapterCallbacks.hasChanges()) {
            contentEditText.clearFocus();
        }
    }

    /**
     * `empty` is the new emptiness reported by NoteTextWatcher, so the save button turns off
     * exactly when the text becomes empty.
     */
    private void setSaveEnabled(boolean empty) {
        saveButton.setEnabled(!empty);
    }

    // Region: Click Handlers
    private void commitEdit(@Nullable final NotePresenter adapterCallbacks, View v) {
        adapterCallbacks.onResume();
        contentEditText.clearFocus();
    }

    /**
     * The cancel path calls the presenter's onDestroy and drops focus, with the same non-null
     * requirement as commitEdit.
     */
    private void discardEdit(@Nullable final NotePresenter adapterCallbacks, View v) {
        adapterCallbacks.onDestroy();
        contentEditText.clearFocus();
    }

    private static void notifyItemEdited(@Nullable final NotePresenter adapterCallbacks, @Nullable final NoteEditorItem contentCard, View v) {
        if (adapterCallbacks != null) {
            adapterCallbacks.onItemEdited(contentCard);
        }
    }

    /**
     * Builds a fresh popup anchored to the options button on each click and inflates the full
     * options menu. It makes visible each item whose id matches an option's menu id and skips any
     * option whose id is not in the menu.
     */
    private void showOptionsMenu(@NonNull final Set<ContentAction> options, @Nullable final NotePresenter adapterCallbacks, @NonNull final NoteEditorItem contentCard, View v) {
        final PopupMenu menu = new PopupMenu(itemView.getContext(), optionsButton);
        final MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.pspdf__menu_note_annotation_editor_options, menu.getMenu());
        for (ContentAction option : options) {
            final MenuItem item = menu.getMenu().findItem(option.getMenuId());
            if (item != null) {
                item.setVisible(true);
            }
        }

        menu.setOnMenuItemClickListener(item -> onMenuItemClick(adapterCallbacks, contentCard, item));
        menu.show();
    }

    /**
     * Focus and keyboard are dropped before any action runs. Delete and set status report the
     * click as handled by returning true. Share notifies the presenter and then falls through to
     * false, as unknown ids and a null presenter also do.
     */
    private boolean onMenuItemClick(@Nullable final NotePresenter adapterCallbacks, @NonNull final NoteEditorItem contentCard, MenuItem item) {
        contentEditText.clearFocus();
        KeyboardUtils.hideKeyboard(contentEditText);

        if (adapterCallbacks != null) {
            if (item.getItemId() == R.id.pspdf__note_editor_option_delete_reply) {
                adapterCallbacks.onItemChanged(contentCard, ContentAction.DELETE);
                return true;
            } else if (item.getItemId() == R.id.pspdf__note_editor_option_set_reply_status) {
                adapterCallbacks.onItemChanged(contentCard, ContentAction.SET_STATUS);
                return true;
            } else if (item.getItemId() == R.id.pspdf__note_editor_option_share) {
                adapterCallbacks.onItemChanged(contentCard, ContentAction.SHARE);
            }
        }

        return false;
    }
    // End Region

    public void releaseFocus() {
        contentEditText.clearFocus();
        KeyboardUtils.hideKeyboard(contentEditText);
    }

    /**
     * Joins with ", " and no trailing separator: [A, B, C] gives "A, B, C", and a single name
     * gives just that name. bind calls it only with non-empty lists.
     */
    private String joinNames(final List<String> names) {
        final StringBuilder joinedNames = new StringBuilder();

        for (int i = 0; i < names.size(); ++i) {
            joinedNames.append(names.get(i));
            if (i < names.size() - 1) {
                joinedNames.append(", ");
            }
        }

        return joinedNames.toString();
    }
}
