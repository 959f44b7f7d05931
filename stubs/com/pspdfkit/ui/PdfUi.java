// Stand-in for the SDK's viewer UI interface: its documents and the page it shows.
package com.pspdfkit.ui;

public interface PdfUi {
    DocumentCoordinator getDocumentCoordinator();

    int getPageIndex();

    void setPageIndex(int pageIndex);
}
