/*
 * Packs a modifier, an int, three untyped slots, a changed mask and an id into a two-argument
 * function, in the same way as ComposableLambda. Each of the four constructors fixes its own id,
 * so the branch taken always matches the order in which that constructor stored its arguments. The
 * slot onNavigate$delegate holds a destination, a K4.n_2, a Function0 or a ScreenController,
 * depending on the id. Branches 2 and 3 pass $showBadge through Z.d_2.a0 as the mask and hand
 * $changed on as a trailing argument.
 */
package app.nav;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.limits.LocaleUtils;
import app.screen.ScreenController;
import ua.J_2;

public final class ListLambda implements Function2 {
    public final int $changed;
    public final int $r8$classId;
    public final int $showBadge;
    public final l0.q_2 modifier;
    public final Object onNavigate$delegate;
    public final Object onTopLevelNavigate$delegate;
    public final Object state;

    /**
     * Id 0 stores the list in state, the o2.v_2 destination in onNavigate$delegate and the
     * Function1 in onTopLevelNavigate$delegate. Branch 0 reads them back in that order for
     * NavigationRail.
     */
    public ListLambda(l0.q_2 modifier, int showBadge, List list, o2.v_2 destination, Function1 onNavigate, int changed) {
        this.$r8$classId = 0;
        this.modifier = modifier;
        this.$showBadge = showBadge;
        this.state = list;
        this.onNavigate$delegate = destination;
        this.onTopLevelNavigate$delegate = onNavigate;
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
                // The flags come from $changed with bit 0 forced on; for example, 2 becomes 3.
                int iUpdateChangedFlags = Z.d_2.a0(this.$changed | 1);
                NavigationScaffoldKt.NavigationRail(this.modifier, this.$showBadge, (List) this.state, (o2.v_2) this.onNavigate$delegate, (Function1) this.onTopLevelNavigate$delegate);
                return unit;
            case 1:
                Z.n_2 composer2 = (Z.n_2) composerArg;
                ((Integer) changedArg).getClass();
                int iUpdateChangedFlags2 = Z.d_2.a0(this.$changed | 1);
                K4.n_2 content = (K4.n_2) this.onNavigate$delegate;
                Function0 action = (Function0) this.onTopLevelNavigate$delegate;
                // Branch 1 passes $showBadge first and the flags computed from $changed last,
                // after the composer.
                J_2.b(this.$showBadge, (Function0) this.state, this.modifier, content, action, composer2, iUpdateChangedFlags2);
                return unit;
            case 2:
                Z.n_2 composer3 = (Z.n_2) composerArg;
                ((Integer) changedArg).intValue();
                // Here the low bit is set on $showBadge instead of $changed, and $changed goes
                // unmodified as the final argument of U4.f_2.b. For example, a stored $showBadge
                // of 6 gives Z.d_2.a0(7).
                int iUpdateChangedFlags3 = Z.d_2.a0(this.$showBadge | 1);
                U4.f_2.b((Function0) this.state, (Function0) this.onNavigate$delegate, (U4.l) this.onTopLevelNavigate$delegate, this.modifier, composer3, iUpdateChangedFlags3, this.$changed);
                return unit;
            default:
                Z.n_2 composer4 = (Z.n_2) composerArg;
                ((Integer) changedArg).intValue();
                int iUpdateChangedFlags4 = Z.d_2.a0(this.$showBadge | 1);
                // The default branch is reached only by id 3. It reads onNavigate$delegate as the
                // ScreenController and onTopLevelNavigate$delegate as the Function1, matching the
                // crosswise storage of the id 3 constructor.
                LocaleUtils.Screen((Function0) this.state, (Function1) this.onTopLevelNavigate$delegate, (ScreenController) this.onNavigate$delegate, this.modifier, composer4, iUpdateChangedFlags4, this.$changed);
                return unit;
        }
    }

    /**
     * For id 2, the U4.l options go into onTopLevelNavigate$delegate, which branch 2 casts back to
     * U4.l.
     */
    public ListLambda(Function0 state, Function0 onNavigate, U4.l options, l0.q_2 modifier, int showBadge, int changed) {
        this.$r8$classId = 2;
        this.state = state;
        this.onNavigate$delegate = onNavigate;
        this.onTopLevelNavigate$delegate = options;
        this.modifier = modifier;
        this.$showBadge = showBadge;
        this.$changed = changed;
    }

    /**
     * Stores the Function1 and the ScreenController in the slots opposite to their parameter
     * names, matching the casts in the default branch.
     */
    public ListLambda(Function0 state, Function1 onNavigate, ScreenController screenController, l0.q_2 modifier, int showBadge, int changed) {
        this.$r8$classId = 3;
        this.state = state;
        this.onTopLevelNavigate$delegate = onNavigate;
        this.onNavigate$delegate = screenController;
        this.modifier = modifier;
        this.$showBadge = showBadge;
        this.$changed = changed;
    }

    /**
     * For id 1, content and action fill the two delegate slots, and $showBadge is later passed as
     * the first argument of J_2.b.
     */
    public ListLambda(int showBadge, Function0 state, l0.q_2 modifier, K4.n_2 content, Function0 action, int changed) {
        this.$r8$classId = 1;
        this.$showBadge = showBadge;
        this.state = state;
        this.modifier = modifier;
        this.onNavigate$delegate = content;
        this.onTopLevelNavigate$delegate = action;
        this.$changed = changed;
    }
}
