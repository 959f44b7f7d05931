/*
 * A two-argument function with six untyped slots whose meaning depends on $r8$classId. Id 0
 * forwards a locale, a drawer state, an H7.c_2 value, the ScreenNavigator and a view model to
 * android.support.v4.media.session.a_2.b, together with the composer and flags computed from
 * $changed. Id 1 calls AppNavigationScaffold, and any other id calls StampPicker. Each branch
 * casts the slots to its own types, so a caller of the general constructor must put each argument
 * where its branch reads it.
 */
package app.nav;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavContentLambda implements Function2 {
    public final int $changed;
    public final Object $drawerState;
    public final Object $innerPadding;
    public final Object $modifier;
    public final Object $navigator;
    public final Object $navigatorStateHolder;
    public final int $r8$classId;

    /**
     * The caller chooses the id. For id 0, innerPadding must be a Locale, drawerState a Y.b_2,
     * modifier an H7.c_2, navigatorStateHolder a ScreenNavigator and navigator an o5.d_2. For the
     * default branch, they must be the String, the List, the Function1, the Function0 and the
     * l0.q_2 in that same order.
     */
    public NavContentLambda(int changed, int classId, Serializable innerPadding, Object drawerState, Object modifier,
            Object navigatorStateHolder, Object navigator) {
        this.$r8$classId = classId;
        this.$innerPadding = innerPadding;
        this.$drawerState = drawerState;
        this.$modifier = modifier;
        this.$navigatorStateHolder = navigatorStateHolder;
        this.$navigator = navigator;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // $r8$classId selects which composable this lambda calls
        switch (this.$r8$classId) {
            case 0:
                Z.n_2 composer = (Z.n_2) composerArg;
                ((Integer) changedArg).getClass();
                // The lowest bit of $changed is set before the call to Z.d_2.a0; a stored 0 passes
                // 1.
                int iUpdateChangedFlags = Z.d_2.a0(this.$changed | 1);
                Locale locale = (Locale) this.$innerPadding;
                ScreenNavigator screenNavigator = (ScreenNavigator) this.$navigatorStateHolder;
                o5.d_2 viewModel = (o5.d_2) this.$navigator;
                // The composer and the computed flags are the last two arguments, after the five
                // captured values.
                android.support.v4.media.session.a_2.b(locale, (Y.b_2) this.$drawerState, (H7.c_2) this.$modifier, screenNavigator, viewModel, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Z.n_2 composer2 = (Z.n_2) composerArg;
                ((Integer) changedArg).getClass();
                int iUpdateChangedFlags2 = Z.d_2.a0(this.$changed | 1);
                // Id 1 reads the ScreenNavigator first, then the Function1, the o2.v_2 value, the
                // l0.q_2 held in navigator, and drawerState as the WindowSizeClass.
                NavigationScaffoldKt.AppNavigationScaffold((ScreenNavigator) this.$navigatorStateHolder, (Function1) this.$innerPadding, (o2.v_2) this.$modifier, (l0.q_2) this.$navigator, (WindowSizeClass) this.$drawerState);
                return Unit.INSTANCE;
            // The default case restarts the stamp picker with the arguments it was built with.
            default:
                com.pspdfkit.internal.ui.dialog.stamps.composables.StampPickerKt.StampPicker((String) this.$innerPadding, (List) this.$drawerState, (Function1) this.$modifier, (Function0) this.$navigatorStateHolder, (l0.q_2) this.$navigator);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes the id at 1, so invoke always takes the AppNavigationScaffold branch for instances
     * built here.
     */
    public NavContentLambda(ScreenNavigator navigatorStateHolder, Function1 innerPadding, o2.v_2 modifier, l0.q_2 navigator,
            Y.b_2 drawerState, int changed) {
        this.$r8$classId = 1;
        this.$navigatorStateHolder = navigatorStateHolder;
        this.$innerPadding = innerPadding;
        this.$modifier = modifier;
        this.$navigator = navigator;
        this.$drawerState = drawerState;
        this.$changed = changed;
    }
}
