// Stand-in for the SDK's edit made of several edits, undone in reverse and redone in order.
package com.pspdfkit.undo.edit;

import java.util.ArrayList;
import java.util.List;

public class CompoundEdit extends Edit {
    private final List<Edit> edits;

    public CompoundEdit(List<? extends Edit> edits) { this.edits = new ArrayList<>(edits); }

    public List<Edit> getEdits() { return edits; }
}
