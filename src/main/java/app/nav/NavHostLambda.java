/*
 * A two-argument function that holds an owner, a state and a start destination and serves two
 * branches. Branch 0 treats the owner as a ScreenNavigator. It caches function references to the
 * navigator's onBackClick and navigate methods in the composer, builds a modifier from the state
 * used as padding, and passes these to h4.d_2.a with the navigator's navController and the start
 * destination. Any other id treats the owner as an l5.c_2, the state as a modifier and the start
 * destination as an l5.i_2 whose StartScreenContent goes to e1.e_2.g. Both branches use the same
 * changed-bits test before doing any work.
 */
package app.nav;

import F.J0_2;
import F.K0_2;
import F.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.B_2;

import app.startscreen.StartScreenContent;

public final class NavHostLambda implements Function2 {
    public final int $r8$classId;
    public final Object $startDestination;
    public final Object $state;
    public final Object this$0;

    public NavHostLambda(int classId, Object owner, Object state, Object startDestination) {
        this.$r8$classId = classId;
        this.this$0 = owner;
        this.$state = state;
        this.$startDestination = startDestination;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // The three fields are read into locals once; each branch casts them to its own types.
        Object startDestination = this.$startDestination;
        Object state = this.$state;
        Object owner = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                Z.n_2 composer = (Z.n_2) composerArg;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Z.r composerImpl = (Z.r) composer;
                    if (composerImpl.A()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                ScreenNavigator screenNavigator = (ScreenNavigator) owner;
                B_2 navController = screenNavigator.navController;
                Z.r composerImpl2 = (Z.r) composer;
                composerImpl2.V(1451730981);
                // A new reference is built when g returns true for the navigator or K() returns
                // Z.m_2.a; otherwise the object from K() is reused.
                boolean backClickChanged = composerImpl2.g(screenNavigator);
                Object backClick = composerImpl2.K();
                if (backClickChanged || backClick == Z.m_2.a) {
                    // The name and descriptor strings refer to ScreenNavigator.onBackClick taking
                    // no arguments and returning void. They are literals, so renaming that method
                    // leaves them unchanged.
                    backClick = new NoArgFunctionReference(0, (ScreenNavigator) owner, ScreenNavigator.class, "onBackClick", "onBackClick()V", 0, 0);
                    composerImpl2.f0(backClick);
                }
                ua.g_2 onBackClickReference = (ua.g_2) backClick;
                composerImpl2.r(false);
                // A second block with its own key does the same for navigate, whose descriptor
                // takes two KtNavigationDestination arguments and returns void.
                composerImpl2.V(1451733442);
                ScreenNavigator screenNavigator2 = (ScreenNavigator) owner;
                boolean navigateChanged = composerImpl2.g(screenNavigator2);
                Object navigate = composerImpl2.K();
                if (navigateChanged || navigate == Z.m_2.a) {
                    navigate = new TwoArgFunctionReference(2, (ScreenNavigator) owner, ScreenNavigator.class, "navigate", "navigate(Lcom/melvoto/kt3/domainmodel/navigation/model/KtNavigationDestination;Lcom/melvoto/kt3/domainmodel/navigation/model/KtNavigationDestination;)V", 0, 0);
                    composerImpl2.f0(navigate);
                }
                ua.g_2 navigateReference = (ua.g_2) navigate;
                composerImpl2.r(false);
                l0.n_2 modifierCompanion = l0.n_2.b;
                m0_2 padding = (m0_2) state;
                // state must be an F.m0_2; it is applied through c_2.i and then again inside the
                // J0_2 given to l0.a_2.b.
                l0.q_2 modifierI = androidx.compose.foundation.layout.c_2.i(modifierCompanion, padding);
                J0.h_2 inspectorInfo = K0_2.a;
                l0.q_2 modifierB = l0.a_2.b(modifierI, new J0_2(0, padding));
                // The two-argument navigate reference is passed as a Function2 and the
                // zero-argument back reference as a Function0.
                Function2 content = (Function2) navigateReference;
                // startDestination must be an o5.d_2 in this branch; the trailing null and 0 are
                // fixed.
                h4.d_2.a(navController, content, (o5.d_2) startDestination, (Function0) onBackClickReference, modifierB, null, composerImpl2, 0);
                return unit;
            default:
                Z.n_2 composer2 = (Z.n_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Z.r composerImpl3 = (Z.r) composer2;
                    if (composerImpl3.A()) {
                        composerImpl3.P();
                        return unit;
                    }
                }
                // startDestination must be an l5.i_2, such as DefaultPreviewHolder.defaultPreview,
                // and its field a supplies the StartScreenContent.
                StartScreenContent startScreenContent = ((l5.i_2) startDestination).a;
                e1.e_2.g((l5.c_2) owner, (l0.q_2) state, startScreenContent);
                return unit;
        }
    }
}
