// Stand-in for the SDK's action resolver: runs an action sent by an annotation.
package com.pspdfkit.annotations.actions;

public interface ActionResolver {
    boolean executeAction(Action action, ActionSender sender);
}
