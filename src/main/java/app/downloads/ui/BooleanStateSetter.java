/*
 * Holds a MutableState and a mode, and on invoke writes a fixed boolean into that state, returning
 * Unit so it can stand as a no-argument callback.
 */
package app.downloads.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    public final int i;
    public final MutableState state;

    public BooleanStateSetter(final MutableState state, final int i) {
        super();
        this.i = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only mode 0 writes true; mode 1, mode 2 and every other value write false, so any
        // nonzero mode clears the state.
        switch (this.i) {
            case 0:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(false);
                return Unit.INSTANCE;
            default:
                this.state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
