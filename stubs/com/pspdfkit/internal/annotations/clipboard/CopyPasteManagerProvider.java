// Stands in for the SDK's copy-paste manager provider: the manager, or null when there is none.
package com.pspdfkit.internal.annotations.clipboard;

public interface CopyPasteManagerProvider {
    CopyPasteManager getCopyPasteManager();
}
