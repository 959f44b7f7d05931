// Stand-in for the SDK's undo manager interface: edits are added to it.
package com.pspdfkit.undo;

import com.pspdfkit.undo.edit.Edit;

/**
 * Only addEdit is declared in this stub, while the SDK's UndoManager also declares undo, redo,
 * canUndo and canRedo.
 */
public interface UndoManager {
    void addEdit(Edit edit);
}
