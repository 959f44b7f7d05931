// Stands in for the SDK's action that opens a PDF embedded in the document at a page.
package com.pspdfkit.annotations.actions;

import java.util.List;

public class GoToEmbeddedAction extends Action {
    private final String pdfPath;
    private final int pageIndex;

    public GoToEmbeddedAction(String pdfPath, int pageIndex, List<Action> subActions) {
        super(subActions);
        this.pdfPath = pdfPath;
        this.pageIndex = pageIndex;
    }

    public String getPdfPath() { return pdfPath; }

    public int getPageIndex() { return pageIndex; }

    @Override
    public ActionType getType() { return ActionType.GOTO_EMBEDDED; }
}
