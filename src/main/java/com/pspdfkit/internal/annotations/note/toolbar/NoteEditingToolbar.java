/*
 * Wraps an AppCompat Toolbar for the note editor. The constructor inflates the editor menu,
 * installs undo, redo and delete icons from ToolbarIcons, and routes navigation and menu clicks to
 * a ToolbarListener as EditorAction values. findMenuItem is the one mapping from action to menu
 * item; the other methods look items up through it and skip any item the menu lacks.
 */
package com.pspdfkit.internal.annotations.note.toolbar;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.pspdfkit.R;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorView;
import com.pspdfkit.internal.utilities.ViewUtils;

import compat.DrawableResources;

public class NoteEditingToolbar {
    private final Toolbar toolbar;

    public interface ToolbarListener {
        void onActionSelected(@NonNull NoteEditorView.EditorAction editorAction);

        void onNavigationClicked();
    }

    public NoteEditingToolbar(Toolbar toolbar, ToolbarListener toolbarListener) {
        this.toolbar = toolbar;
        toolbar.inflateMenu(R.menu.pspdf__menu_note_annotation_editor_toolbar);
        // Keeps a navigation icon already set on the toolbar and falls back to the bundled back
        // arrow only when there is none.
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon == null) {
            navigationIcon = DrawableResources.getDrawable(toolbar.getContext(), R.drawable.pspdf__ic_arrow_back);
        }
        // Tints with -1, the same value ToolbarIcons uses, so all icons start in one colour until
        // setForegroundColor recolours them.
        toolbar.setNavigationIcon(ViewUtils.tintDrawable(navigationIcon, -1));
        toolbar.setElevation(toolbar.getResources().getDimension(R.dimen.pspdf__toolbar_elevation));
        // Both lambdas delegate to the public static handlers at the end, which take the listener
        // as an argument.
        toolbar.setNavigationOnClickListener(view -> onNavigationClicked(toolbarListener, view));
        toolbar.setOnMenuItemClickListener(menuItem -> onMenuItemClicked(toolbarListener, menuItem));
        // The menu must already be inflated here, because findMenuItem reads toolbar.getMenu(); a
        // null result means the menu resource lacks that item.
        ToolbarIcons toolbarIcons = new ToolbarIcons(toolbar.getContext());
        MenuItem undoItem = findMenuItem(NoteEditorView.EditorAction.UNDO);
        if (undoItem != null) {
            undoItem.setIcon(toolbarIcons.getUndoIcon());
        }
        MenuItem redoItem = findMenuItem(NoteEditorView.EditorAction.REDO);
        if (redoItem != null) {
            redoItem.setIcon(toolbarIcons.getRedoIcon());
        }
        MenuItem deleteItem = findMenuItem(NoteEditorView.EditorAction.DELETE);
        if (deleteItem != null) {
            deleteItem.setIcon(toolbarIcons.getDeleteIcon());
        }
    }

    /**
     * Looks the action up by its fixed resource id on each call and returns null when the menu has
     * no such item or the action is unmapped, so every caller null-checks the result.
     */
    private MenuItem findMenuItem(NoteEditorView.EditorAction editorAction) {
        Menu menu = this.toolbar.getMenu();
        switch (editorAction) {
            case UNDO:
                return menu.findItem(R.id.pspdf__note_editor_toolbar_item_undo);
            case REDO:
                return menu.findItem(R.id.pspdf__note_editor_toolbar_item_redo);
            case DELETE:
                return menu.findItem(R.id.pspdf__note_editor_toolbar_item_delete);
            default:
                return null;
        }
    }

    /**
     * The clicked view is ignored; only the listener is told.
     */
    private static void dispatchNavigationClick(ToolbarListener toolbarListener, View view) {
        toolbarListener.onNavigationClicked();
    }

    /**
     * Returns true for every item, so each click counts as handled; an id outside the three known
     * ones returns true without notifying the listener. A delete click fails the != test and
     * reaches the else branch, which sends DELETE.
     */
    private static boolean dispatchMenuItemClick(ToolbarListener toolbarListener, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.pspdf__note_editor_toolbar_item_undo) {
            toolbarListener.onActionSelected(NoteEditorView.EditorAction.UNDO);
            return true;
        } else if (itemId == R.id.pspdf__note_editor_toolbar_item_redo) {
            toolbarListener.onActionSelected(NoteEditorView.EditorAction.REDO);
            return true;
        } else if (itemId != R.id.pspdf__note_editor_toolbar_item_delete) {
            return true;
        } else {
            toolbarListener.onActionSelected(NoteEditorView.EditorAction.DELETE);
            return true;
        }
    }

    public void setTitle(@NonNull String title) {
        this.toolbar.setTitle(title);
    }

    public void setTitleResource(@StringRes int titleRes) {
        this.toolbar.setTitle(titleRes);
    }

    /**
     * The navigation icon is tinted in place and then set again; a null icon is skipped.
     */
    public void setForegroundColor(int foregroundColor) {
        Drawable navigationIcon = this.toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            ViewUtils.tintDrawable(navigationIcon, foregroundColor);
            this.toolbar.setNavigationIcon(navigationIcon);
        }
        // Each menu icon is replaced by a tinted version of its current drawable; missing items
        // are skipped.
        MenuItem undoItem = findMenuItem(NoteEditorView.EditorAction.UNDO);
        if (undoItem != null) {
            undoItem.setIcon(ViewUtils.tintDrawable(undoItem.getIcon(), foregroundColor));
        }
        MenuItem redoItem = findMenuItem(NoteEditorView.EditorAction.REDO);
        if (redoItem != null) {
            redoItem.setIcon(ViewUtils.tintDrawable(redoItem.getIcon(), foregroundColor));
        }
        MenuItem deleteItem = findMenuItem(NoteEditorView.EditorAction.DELETE);
        if (deleteItem != null) {
            deleteItem.setIcon(ViewUtils.tintDrawable(deleteItem.getIcon(), foregroundColor));
        }
        this.toolbar.setTitleTextColor(foregroundColor);
    }

    public void setActionVisible(NoteEditorView.EditorAction editorAction, boolean isVisible) {
        MenuItem menuItem = findMenuItem(editorAction);
        if (menuItem != null) {
            menuItem.setVisible(isVisible);
        }
    }

    public void setActionEnabled(NoteEditorView.EditorAction editorAction, boolean isEnabled) {
        MenuItem menuItem = findMenuItem(editorAction);
        if (menuItem != null) {
            // Expects the item to have an icon, which the constructor sets for each item it finds.
            Drawable icon = menuItem.getIcon();
            // Disabled actions are shown with a dimmed icon.
            icon.setAlpha(isEnabled ? 255 : 100);
            menuItem.setEnabled(isEnabled);
            menuItem.setIcon(icon);
        }
    }

    public void setBackgroundColorAnimated(int newColor, boolean animated) {
        // When animated, the background crossfades to a new ColorDrawable with 300 passed as the
        // duration; otherwise the colour is set at once.
        if (animated) {
            ViewUtils.crossfadeBackground(this.toolbar, new ColorDrawable(newColor), 300);
        } else {
            this.toolbar.setBackgroundColor(newColor);
        }
    }

    /**
     * Called by the menu click lambda; returns the dispatcher's result, which is true for any
     * item.
     */
    public static boolean onMenuItemClicked(ToolbarListener listener, MenuItem menuItem) {
        return dispatchMenuItemClick(listener, menuItem);
    }

    public static void onNavigationClicked(ToolbarListener listener, View view) {
        dispatchNavigationClick(listener, view);
    }}
