// Stand-in for the SDK's action that goes to a page of the document.
package com.pspdfkit.annotations.actions;

public class GoToAction extends Action {
    private final int pageIndex;

    public GoToAction(int pageIndex) {
        super(null);
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() { return pageIndex; }

    @Override
    public ActionType getType() { return ActionType.GOTO; }
}
