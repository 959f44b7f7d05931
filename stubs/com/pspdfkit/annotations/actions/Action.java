// Stand-in for the SDK's base of PDF actions: the actions run after this one.
package com.pspdfkit.annotations.actions;

import java.util.ArrayList;
import java.util.List;

public abstract class Action {
    /**
     * The constructor copies its list into this field, and gives an empty list for null. Nothing
     * in this stub returns the field, unlike the SDK's Action, whose getSubActions returns the
     * actions that run after this one.
     */
    private final List<Action> subActions;

    protected Action(List<Action> subActions) {
        this.subActions = subActions == null ? new ArrayList<>() : new ArrayList<>(subActions);
    }

    public abstract ActionType getType();
}
