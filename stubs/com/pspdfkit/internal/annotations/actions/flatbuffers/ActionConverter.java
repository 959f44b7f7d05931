// Stand-in for the SDK's converter of flatbuffers actions: turns an outline element's action into the public action.
package com.pspdfkit.internal.annotations.actions.flatbuffers;

import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.GoToAction;
import com.pspdfkit.internal.fbs.FbOutlineElement;

public final class ActionConverter {
    private ActionConverter() {}

    /** A go-to action for its page; an action of another kind has no public form here. */
    public static Action fromFlatbuffer(FbOutlineElement.Action action) {
        if (action == null || action.type() != FbOutlineElement.Action.GOTO) return null;
        return new GoToAction(action.pageIndex());
    }
}
