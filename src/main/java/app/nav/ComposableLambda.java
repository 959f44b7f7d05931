/*
 * Packs a modifier, three untyped slots, a changed mask and an id into one two-argument function.
 * On invoke it casts the slots back and forwards them to one of four composable calls. The general
 * constructor accepts any id, while the two typed constructors fix it at 1 or 2. Ids 0, 1 and 2
 * each have their own branch, and every other value falls to the default branch. Each branch casts
 * onClick, state and style to its own types, so a constructor must store them where that branch
 * reads them, or invoke throws ClassCastException.
 */
package app.nav;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.limits.LocaleUtils;
import app.screen.ScreenController;
import app.startscreen.StartScreenContent;

public final class ComposableLambda implements Function2 {
    public final int $changed;
    public final int $r8$classId;
    public final l0.q_2 modifier;
    public final Object onClick;
    public final Object state;
    public final Object style;

    public ComposableLambda(l0.q_2 modifier, Object onClick, Object state, Object style, int changed, int classId) {
        this.$r8$classId = classId;
        this.modifier = modifier;
        this.onClick = onClick;
        this.state = state;
        this.style = style;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // $r8$classId selects which composable this lambda calls
        switch (this.$r8$classId) {
            case 0:
                Z.n_2 composer = (Z.n_2) composerArg;
                ((Integer) changedArg).intValue();
                // Branch 0 reads onClick as the List, state as the o2.v_2 value and style as the
                // Function1 handed to BottomNavigationBar.
                int iUpdateChangedFlags = Z.d_2.a0(this.$changed | 1);
                NavigationScaffoldKt.BottomNavigationBar(this.modifier, (List) this.onClick, (o2.v_2) this.state, (Function1) this.style);
                return unit;
            case 1:
                Z.n_2 composer2 = (Z.n_2) composerArg;
                ((Integer) changedArg).getClass();
                // The changed argument is only unboxed through getClass, so a null there throws
                // NullPointerException. The flags come from $changed with its lowest bit set: a
                // stored 4 becomes 5.
                int iUpdateChangedFlags2 = Z.d_2.a0(this.$changed | 1);
                l0.q_2 modifier = this.modifier;
                U4.l options = (U4.l) this.style;
                // The argument order differs from the field order: the two Function0 slots come
                // first, then modifier, options, composer and flags.
                U4.f_2.a((Function0) this.onClick, (Function0) this.state, modifier, options, composer2, iUpdateChangedFlags2);
                return unit;
            case 2:
                Z.n_2 composer3 = (Z.n_2) composerArg;
                ((Integer) changedArg).getClass();
                int iUpdateChangedFlags3 = Z.d_2.a0(this.$changed | 1);
                l0.q_2 modifier2 = this.modifier;
                ScreenController screenController = (ScreenController) this.state;
                // Here style holds the Function1 and state holds the ScreenController, which is
                // how the id 2 constructor stores them.
                LocaleUtils.ScreenContent((Function0) this.onClick, (Function1) this.style, modifier2, screenController, composer3, iUpdateChangedFlags3);
                return unit;
            default:
                Z.n_2 composer4 = (Z.n_2) composerArg;
                ((Integer) changedArg).getClass();
                int iUpdateChangedFlags4 = Z.d_2.a0(this.$changed | 1);
                // Any id other than 0, 1 or 2 lands here, so state must be a Function0 and style a
                // StartScreenContent.
                Function0 secondAction = (Function0) this.state;
                StartScreenContent startScreenContent = (StartScreenContent) this.style;
                e1.e_2.e(this.modifier, (Function0) this.onClick, secondAction, startScreenContent);
                return unit;
        }
    }

    /**
     * Fixes the id at 1, which selects the U4.f_2.a branch; the options parameter goes into style.
     */
    public ComposableLambda(Function0 onClick, Function0 state, l0.q_2 modifier, U4.l style, int changed) {
        this.$r8$classId = 1;
        this.onClick = onClick;
        this.state = state;
        this.modifier = modifier;
        this.style = style;
        this.$changed = changed;
    }

    /**
     * Fixes the id at 2, which selects the LocaleUtils.ScreenContent branch.
     */
    public ComposableLambda(Function0 onClick, Function1 style, l0.q_2 modifier, ScreenController state, int changed) {
        this.$r8$classId = 2;
        this.onClick = onClick;
        this.style = style;
        this.modifier = modifier;
        this.state = state;
        this.$changed = changed;
    }
}
