// Stands in for the SDK's sharing options: the name the shared document gets.
package com.pspdfkit.document.sharing;

public class SharingOptions {
    private final String documentName;

    public SharingOptions(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentName() {
        return documentName;
    }
}
