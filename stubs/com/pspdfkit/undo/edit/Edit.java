// Stand-in for the SDK's base class of undoable edits.
package com.pspdfkit.undo.edit;

public abstract class Edit {
}
