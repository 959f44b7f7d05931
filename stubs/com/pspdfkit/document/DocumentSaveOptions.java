// Stand-in for the SDK's document save options: whether saving burns the redactions in (nothing is saved here).
package com.pspdfkit.document;

public final class DocumentSaveOptions {
    private boolean applyRedactions;

    public void setApplyRedactions(boolean applyRedactions) { this.applyRedactions = applyRedactions; }

    public boolean shouldApplyRedactions() { return applyRedactions; }
}
