/*
 * Nests two content lambdas for a screen that carries a locale. Any id other than 0 calls i1.a
 * with androidx.compose.foundation.layout.d_2.c and a colour taken from composerImpl.l(D.a), and
 * passes as its content a new id 0 instance built from the same four captured values. Id 0 then
 * calls z0_2.a with a semantics modifier and two content lambdas, ScreenContentLambda and
 * ScreenLambda. Both branches call P() and do nothing else when the low two bits of the changed
 * argument are 2 and A() returns true.
 */
package app.nav;

import V.B_2;
import V.D;
import V.i1;
import V.z0_2;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.seed.ValueMapper;

public final class LocaleContentLambda implements Function2 {
    public final int $r8$classId;
    public final Y.b_2 $drawerState;
    public final Locale $locale;
    public final ScreenNavigator $navigatorStateHolder;
    public final o5.d_2 $viewModel;

    public LocaleContentLambda(ScreenNavigator navigatorStateHolder, Y.b_2 drawerState, Locale locale, o5.d_2 viewModel, int classId) {
        this.$r8$classId = classId;
        this.$navigatorStateHolder = navigatorStateHolder;
        this.$drawerState = drawerState;
        this.$locale = locale;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                Z.n_2 composer = (Z.n_2) composerArg;
                // A changed value of 6 has low bits 2, so the work is skipped only if A() also
                // returns true; a value of 1 always runs the work.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Z.r) composer).A()) {
                    l0.n_2 modifierCompanion = l0.n_2.b;
                    Z.r composerImpl = (Z.r) composer;
                    // V with a fixed key opens the block and r(false) closes it after the cached
                    // value is read, bracketing that lookup.
                    composerImpl.V(-832048258);
                    Object objK = composerImpl.K();
                    // When K() returns Z.m_2.a, a new ValueMapper(6) is created and stored with
                    // f0; otherwise the object that K() returned is used as it is.
                    if (objK == Z.m_2.a) {
                        objK = new ValueMapper(6);
                        composerImpl.f0(objK);
                    }
                    Function1 semanticsBlock = (Function1) objK;
                    composerImpl.r(false);
                    l0.q_2 semanticsModifier = R0.l.a(modifierCompanion, false, semanticsBlock);
                    // The background is the constant s0.u_2.j, while the content colour is field o
                    // of the object read through composerImpl.l(D.a).
                    long backgroundColor = s0.u_2.j;
                    long contentColor = ((B_2) composerImpl.l(D.a)).o;
                    // Both child lambdas receive the same navigator holder and drawer state; only
                    // ScreenLambda also receives the locale and the view model.
                    z0_2.a(semanticsModifier, null, h0.b_2.c(-1421874676, composerImpl, new ScreenContentLambda(0, this.$navigatorStateHolder, this.$drawerState)), null, null, 0, backgroundColor, contentColor, null, h0.b_2.c(590654806, composerImpl, new ScreenLambda(this.$drawerState, this.$locale, this.$navigatorStateHolder, this.$viewModel, 0)), composerImpl, 806879616);
                } else {
                    ((Z.r) composer).P();
                }
                return unit;
            default:
                Z.n_2 composer2 = (Z.n_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Z.r) composer2).A()) {
                    // A fresh id 0 instance is built on every pass that is not skipped, so branch
                    // 0 always sees exactly the values this instance holds.
                    i1.a(androidx.compose.foundation.layout.d_2.c, null, ((B_2) ((Z.r) composer2).l(D.a)).n, 0L, 0.0f, 0.0f, null, h0.b_2.c(1949619719, composer2, new LocaleContentLambda(this.$navigatorStateHolder, this.$drawerState, this.$locale, this.$viewModel, 0)), composer2, 12582918, 122);
                } else {
                    ((Z.r) composer2).P();
                }
                return unit;
        }
    }
}
