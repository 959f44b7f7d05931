/*
 * Immutable State whose getValue boxes the boolean fixed at construction, so its value never
 * changes.
 */
package ui.style;

import runtime.State;

public final class BooleanState implements State {
    public final boolean value;

    public BooleanState(boolean z) {
        this.value = z;
    }

    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
