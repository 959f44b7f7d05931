// Stands in for the SDK's document action listener: asked first whether it handles an action the document view runs.
package com.pspdfkit.document;

import com.pspdfkit.annotations.actions.Action;

public interface DocumentActionListener {
    /** True when the listener handled the action, so the view does not run it. */
    boolean onExecuteAction(Action action);
}
