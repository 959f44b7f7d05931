/*
 * Presenter that binds a NoteEditorModel to a NoteEditorView. attach pushes the title, colors,
 * style box and action states into the view and registers as model observer. It then either shows
 * the selected item alone (read-only and not cancelled) or subscribes to the model's change
 * stream, whose lists reach updateItems through dispatchItemsUpdate. View callbacks write to the
 * model and refresh the view, and onModelChanged reapplies model flags through applyModelToView. A
 * null view means detached; detach drops the view, may write new items back, and disposes the
 * subscription.
 */
package com.pspdfkit.internal.annotations.note;

import observers.LambdaObserver;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.note.AnnotationStateChange;
import com.pspdfkit.annotations.note.AuthorState;
import com.pspdfkit.internal.annotations.note.adapter.NoteEditorStateAdapter;
import com.pspdfkit.internal.annotations.note.adapter.item.AdapterNoteItem;
import com.pspdfkit.internal.annotations.note.mvp.EditGuard;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContentView.AuthorStateChoice;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContentView.ContentAction;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorModel;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorModelObserver;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorView;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorView.EditorAction;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem;
import com.pspdfkit.internal.utilities.AnnotationPropertySupport;
import com.pspdfkit.internal.utilities.ColorUtils;

import schedulers.Schedulers;
import disposables.Disposable;
import runnables.DelayedRemovalRunnable;
import functions.ErrorHandler;
import functions.Functions;

import io.reactivex.rxjava3.core.n_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class NoteEditorPresenter implements com.pspdfkit.internal.annotations.note.mvp.NoteEditorPresenter, NoteEditorModelObserver {
   @NonNull
   private final NoteEditorModel model;
   @Nullable
   private NoteEditorView view;
   /**
    * Set by onViewDetached for any selected item that is not FREETEXT; while true, detach skips
    * writing the view's new cards back into the model.
    */
   private boolean edited = false;
   @Nullable
   private Disposable subscription;

   /**
    * No view yet; attach must run before callbacks that touch the view.
    */
   public NoteEditorPresenter(@NonNull NoteEditorModel model) {
      this.model = model;
   }

   // Called by the change-stream consumer with each new list of items.
   public static void dispatchItemsUpdate(NoteEditorPresenter presenter, NoteEditorView view, List items) {
      // Lets ItemsConsumer, which holds both presenter and view, reach the private updateItems.
      presenter.updateItems(view, items);
   }

   @SuppressLint({"CheckResult"})
   public void attach(@NonNull NoteEditorView view, @Nullable EditGuard guard) {
      this.view = view;
      // The presenter is registered first so view callbacks can route back to it during the
      // remaining setup.
      view.setPresenter(this);
      view.setToolbarTitle(this.model.getTitle());

      int itemCount = this.model.getItemCount();
      // The model's getItemCount gives the note's color; no animation is used on the first attach.
      this.applyColor(itemCount, false);
      // Undo and redo start hidden whatever the model holds.
      view.setActionVisible(EditorAction.UNDO, false);
      view.setActionVisible(EditorAction.REDO, false);
      applyModelToView(this.model, view);
      String noteId = this.model.getNoteId();
      // The style box is filled only when a note id exists; the same id selects the icon and looks
      // up its text resource.
      if (noteId != null) {
         int textResId = AnnotationPropertySupport.getIconTextResId(noteId);
         view.setStyleBoxSelectedIcon(noteId);
         view.setStyleBoxSelectedColor(itemCount);
         view.setStyleBoxText(textResId);
      }

      // Registered before items load, so model changes from here on reach onModelChanged.
      this.model.addObserver(this);
      // A read-only, not cancelled model gets one static item and no subscription; the empty flag
      // comes from that item's text.
      if (this.model.isReadOnly()
              && !this.model.isCancelled()) {
         NoteEditorItem item = this.model.getSelectedItem();
         this.updateActions(item);
         view.setItems(Collections.singletonList(item), isTextEmpty(item));
      } else {
         // The stream is combined via i with the main-thread scheduler and subscribed via m;
         // ItemsConsumer gets this presenter and the view, and errors go to the default handler.
         n_2 stream = this.model.getChangeStream().i(Schedulers.mainThread());
         ItemsConsumer consumer = new ItemsConsumer(0, this, view);
         ErrorHandler onError = Functions.DEFAULT_ERROR_HANDLER;
         Objects.requireNonNull(consumer, "onNext is null");
         Objects.requireNonNull(onError, "onError is null");
         LambdaObserver observer = new LambdaObserver(consumer, onError);
         stream.m(observer);
         // Kept as a Disposable so detach can end the subscription.
         this.subscription = observer;
      }

      // With a guard the editor is shown and style-box expansion follows guard.canLeave(); with
      // null, editor visibility is left unchanged.
      if (guard != null) {
         view.showEditor();
         view.setStyleBoxExpanded(guard.canLeave());
      }
   }

   @Override
   public boolean hasChanges() {
      if (this.view == null) {
         return true;
      } else if (TextUtils.isEmpty(this.model.getAnnotationId())) {
         this.view.postDelayedAction(new DelayedRemovalRunnable(17, this));
         return true;
      } else {
         NoteEditorItem item = this.model.getFocusedItem();
         this.updateActions(item);
         this.view.addItem(item, true);
         return true;
      }
   }

   @Override
   public void onResume() {
      // Editing is finished in the view before the model saves.
      this.view.finishEditing();
      this.model.save();
   }

   @Override
   public void onPause() {
      if (this.view != null) {
         // Toggles the editor; when it is hidden, loading is hidden then shown again before the
         // editor appears.
         if (!this.view.isEditorShown()) {
            this.view.hideLoading();
            this.view.showLoading();
            this.view.showEditor();
         } else {
            this.view.hideEditor();
         }
      }
   }

   @Override
   public void onDestroy() {
      // Needs an attached view; the model is cleared after editing finishes.
      this.view.finishEditing();
      this.model.clear();
   }

   @Override
   public void onViewAttached() {
      if (this.view != null) {
         this.view.hideKeyboard();
      }
   }

   @Override
   public void onViewDetached() {
      // FREETEXT items change nothing; for other types, edited becomes true so detach will not
      // overwrite the model's items.
      NoteEditorItem item = this.model.getSelectedItem();
      if (item.getType() != AnnotationType.FREETEXT) {
         this.edited = true;
         // NOTE items only query isItemSelected; other types get a null title, are added to the
         // model and selected.
         if (item.getType() == AnnotationType.NOTE) {
            this.model.isItemSelected(item);
         } else {
            this.model.setItemTitle(item, null);
            this.model.addItem(item);
            this.model.selectItem(item);
         }

         if (this.view != null) {
            this.view.hideKeyboard();
         }
      }
   }

   @Override
   public void onEditorAction(@NonNull EditorAction action) {
      if (action == EditorAction.DELETE && this.view != null) {
         this.view.showKeyboard();
      }
   }

   @Override
   public void onItemEditRequested(@NonNull NoteEditorItem item, @NonNull AuthorStateChoice state) {
      // Each choice maps to the AuthorState of the same name; an unlisted choice would leave null.
      AuthorState noteState = null;
      switch (state) {
         case NONE:
            noteState = AuthorState.NONE;
            break;
         case ACCEPTED:
            noteState = AuthorState.ACCEPTED;
            break;
         case REJECTED:
            noteState = AuthorState.REJECTED;
            break;
         case CANCELLED:
            noteState = AuthorState.CANCELLED;
            break;
         case COMPLETED:
            noteState = AuthorState.COMPLETED;
            break;
      }

      // The change carries the annotation id and the current time; the cast throws
      // ClassCastException for items that are not AdapterNoteItem.
      this.model.setItemState(
              (AdapterNoteItem)item,
              new AnnotationStateChange(this.model.getAnnotationId(), noteState, Calendar.getInstance().getTime())
      );
      if (this.view != null) {
         this.view.refreshItem(item, false);
      }
   }

   @Override
   public void onTitleChanged(@NonNull String title) {
      // The title doubles as the icon name for the style box.
      if (this.view != null) {
         this.view.setStyleBoxSelectedIcon(title);
         this.view.setStyleBoxText(AnnotationPropertySupport.getIconTextResId(title));
         this.view.showLoading();
         this.view.hideLoading();
      }

      this.model.setNoteTitle(title);
      NoteEditorItem item = this.model.getSelectedItem();
      // The adapter item is renamed only when the selection is an AdapterNoteItem.
      if (item instanceof AdapterNoteItem) {
         this.model.setAdapterItemTitle((AdapterNoteItem)item, title);
      }
   }

   @Override
   public void onColorSelected(int color) {
      // Detached: returns before the model is touched, so the color is dropped.
      if (this.view == null) {
         return;
      }

      this.view.showLoading();
      this.view.hideLoading();
      this.view.setStyleBoxSelectedColor(color);
      this.applyColor(color, true);
      // The color value itself is passed to setSelectedIndex.
      this.model.setSelectedIndex(color);
      NoteEditorItem item = this.model.getSelectedItem();
      if (item instanceof AdapterNoteItem) {
         this.model.setItemColor((AdapterNoteItem)item, color);
      }
   }

   @Override
   public void onItemChanged(@NonNull NoteEditorItem item, @NonNull ContentAction action) {
      if (action == ContentAction.DELETE) {
         // The item leaves the view only when the model reports it as selected.
         if (this.model.isItemSelected(item) && this.view != null) {
            this.view.removeItem(item);
         }
      } else if (action == ContentAction.SHARE) {
         if (this.view != null) {
            String text = item.getText();
            // A null text is shared as an empty string.
            if (text == null) {
               text = "";
            }

            this.view.showMessage(text);
         }
      } else if (action == ContentAction.SET_STATUS && this.view != null) {
         this.view.scrollToItem(item);
      }
   }

   @Override
   public void onItemEdited(@NonNull NoteEditorItem item) {
      // Each call flips the expanded state.
      item.setExpanded(!item.isExpanded());
      if (this.view != null) {
         this.view.refreshItem(item, false);
      }
   }

   @Override
   public void onItemTextChanged(@NonNull NoteEditorItem item, @NonNull String text) {
      // Text from non-editable items is ignored.
      if (item.isEditable()) {
         this.model.setItemTitle(item, text);
      }
   }

   @Override
   public void onModelChanged(@NonNull NoteEditorModel model) {
      if (this.view != null) {
         applyModelToView(model, this.view);
      }
   }

   @Override
   public void onModelDetached(@NonNull NoteEditorModel model) {}

   @NonNull
   public EditGuard getState() {
      if (this.view == null) {
         // State can only be read while a view is attached; it records whether the editor is
         // shown.
         throw new IllegalStateException("Trying to fetch the presenter state while not subscribed to the view.");
      } else {
         return new NoteEditorStateAdapter(this.view.isEditorShown());
      }
   }

   public boolean isAttached() {
      return this.view != null;
   }

   public void detach() {
      this.model.addObserver(null);
      if (this.view != null) {
         // Only cards with isNew survive: cards [old, new1, new2] leave the model with [new1,
         // new2], and with no new cards it gets an empty list.
         if (!this.edited) {
            List<NoteEditorItem> items = this.view.getNoteEditorContentCards();
            List<NoteEditorItem> result = new ArrayList<>(items.size());

            for (NoteEditorItem item : items) {
               if (item.isNew()) {
                  result.add(item);
               }
            }

            this.model.setItems(result);
         }

         // Both sides are unlinked and edited is reset so the next attach starts clean.
         this.view.setPresenter(null);
         this.view = null;
         this.edited = false;
      }

      // Runs even when no view was attached.
      if (this.subscription != null) {
         this.subscription.dispose();
         this.subscription = null;
      }
   }

   private static boolean isTextEmpty(@NonNull NoteEditorItem item) {
      // Null and empty text both count as empty.
      return TextUtils.isEmpty(item.getText());
   }

   private void updateActions(@NonNull NoteEditorItem item) {
      // A fresh set replaces the item's menu on each call: SHARE when isDeleted, DELETE when
      // removeItem(item) returns true, SET_STATUS when the item is editable.
      Set<ContentAction> actions = new HashSet<>();
      if (this.model.isDeleted()) {
         actions.add(ContentAction.SHARE);
      }

      if (this.model.removeItem(item)) {
         actions.add(ContentAction.DELETE);
      }

      if (this.model.isItemEditable(item)) {
         actions.add(ContentAction.SET_STATUS);
      }

      item.setContextualMenuItems(actions);
   }

   private void updateItems(@NonNull NoteEditorView view, @NonNull List<NoteEditorItem> items) {
      this.updateAllActions(items);
      // The empty flag is true only for exactly one item with empty text; zero items or two items
      // give false.
      view.setItems(items, items.size() == 1 && isTextEmpty(items.get(0)));
   }

   private static void applyModelToView(@NonNull NoteEditorModel model, @NonNull NoteEditorView view) {
      // Each view flag mirrors one model flag; picker colors and icons are empty lists unless
      // isEditing or isSaving is true.
      view.setActionEnabled(EditorAction.DELETE, model.hasUnsavedChanges());
      view.setAddNewReplyBoxDisplayed(model.isValid());
      view.setStyleBoxDisplayed(model.isDirty());
      view.setStyleBoxPickerColors(model.isEditing() ? model.getSelectedIndices() : new ArrayList<>());
      view.setStyleBoxPickerIcons(model.isSaving() ? model.getTags() : new ArrayList<>());
   }

   private void updateAllActions(@NonNull List<NoteEditorItem> items) {
      for (NoteEditorItem item : items) {
         this.updateActions(item);
      }
   }

   private void applyColor(@ColorInt int color, boolean animate) {
      // Detached: no-op. The base color sets background and status bar, a 0.2-lightened copy sets
      // the main color, and the toolbar foreground gets a contrast color.
      if (this.view != null) {
         this.view.setColorAnimated(ColorUtils.lighten(color, 0.2F), animate);
         this.view.setBackgroundColorAnimated(color, animate);
         this.view.setToolbarForegroundColor(ColorUtils.getAdjustedContrastColor(color));
         this.view.setStatusBarColor(color);
      }
   }
}
