// Stands in for the SDK's document coordinator: the documents of a viewer UI and the one it shows.
package com.pspdfkit.ui;

public interface DocumentCoordinator {
    boolean addDocument(DocumentDescriptor documentDescriptor);

    boolean setVisibleDocument(DocumentDescriptor documentDescriptor);

    /** Replaces all documents by this one and shows it. */
    boolean setDocument(DocumentDescriptor documentDescriptor);

    /** Hears which document the coordinator shows. */
    interface OnDocumentVisibleListener {
        void onDocumentVisible(DocumentDescriptor documentDescriptor);
    }
}
