/*
 * Compares the value from e0_2.y() with the one held in localeState inside a single-step suspend
 * body; create builds a fresh instance over the same three states, and invoke runs it at once.
 */
package app.pdf.ui;

import Ib.D;

import Z.Y_2;
import Z.a0_2;
import Z.f0_2;

import aa.A_2;

import com.google.android.gms.internal.play_billing.e0_2;

public final class LocaleChangeEffect extends ga.i_2 implements na.n_2 {
    public final a0_2 languageSwitcher;
    public final a0_2 localeState;
    public final Y_2 visibleState;

    public LocaleChangeEffect(a0_2 mutableState, a0_2 mutableState2, Y_2 intState, ea.e_2 continuation) {
        super(2, continuation);
        this.localeState = mutableState;
        this.languageSwitcher = mutableState2;
        this.visibleState = intState;
    }

    @Override
    public final ea.e_2 create(Object obj, ea.e_2 continuation) {
        return new LocaleChangeEffect(this.localeState, this.languageSwitcher, this.visibleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocaleChangeEffect) create((D) obj, (ea.e_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        fa.a_2 coroutineSingletons = fa.a_2.COROUTINE_SUSPENDED;
        Z5.f_2.c0(obj);
        // A mismatch clears the flag, stores the new value and calls i(0) on the integer state, so
        // the next run with no change only sets the flag true; e.g. stored "en" and current "de"
        // gives false, "de" and i(0).
        if (!e0_2.y().equals(this.localeState.getValue())) {
            this.languageSwitcher.setValue(Boolean.FALSE);
            this.localeState.setValue(e0_2.y());
            ((f0_2) this.visibleState).i(0);
        } else {
            this.languageSwitcher.setValue(Boolean.TRUE);
        }
        return A_2.a;
    }
}
