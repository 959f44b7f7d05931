/*
 * Single-method callback that is handed an Edit object.
 */
package com.pspdfkit.internal.undo.annotations;

import com.pspdfkit.undo.edit.Edit;

public interface EditListener {

    void onEdit(Edit edit);

}
