/*
 * Captures the arguments for one of two calls and replays them when invoked: the constructor whose
 * first argument is an int sets kind 0 and leads to SelectionPanels.selectionPanel, while the
 * constructor whose first argument is a List sets kind 1 and leads to f_2.c. Fields are shared
 * between both shapes, so the casts in invoke only hold for the kind the constructor set.
 */
package app.pdf.ui;

import aa.A_2;

import app.selection.SelectionPanels;

import java.util.List;

import l0.q_2;

public final class SignatureListContent implements na.n_2 {
    public final int changedFirst;
    public final int changedSecond;
    /**
     * keyName, labelExpr and signFun change type by kind: action, holder and second action for
     * kind 0; list, string and callback for kind 1.
     */
    public final Object keyName;
    public final int kind;
    public final Object labelExpr;
    public final q_2 modifier;
    public final aa.e_2 signFun;
    public final int tag;

    public SignatureListContent(int i, na.a_2 action, SelectionHolder selectionHolder, q_2 modifier2, na.a_2 secondAction, int i2, int i3) {
        this.kind = 0;
        this.tag = i;
        this.keyName = action;
        this.labelExpr = selectionHolder;
        this.modifier = modifier2;
        this.signFun = secondAction;
        this.changedFirst = i2;
        this.changedSecond = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Z.n_2 composer = (Z.n_2) obj;
                ((Integer) obj2).intValue();
                // Setting the low bit before a0 turns 54 into 55; changedSecond is passed on
                // unchanged.
                int intValue = Z.d_2.a0(this.changedFirst | 1);
                SelectionPanels.selectionPanel(this.tag, (na.a_2) this.keyName, (SelectionHolder) this.labelExpr, this.modifier, (na.a_2) this.signFun, composer, intValue, this.changedSecond);
                return A_2.a;
            default:
                Z.n_2 composer2 = (Z.n_2) obj;
                return com.pspdfkit.internal.ui.dialog.signatures.composables.f_2.c((List) this.keyName, (na.k) this.signFun, this.modifier, this.tag, (String) this.labelExpr, this.changedFirst, this.changedSecond, composer2, ((Integer) obj2).intValue());
        }
    }

    public SignatureListContent(List list, na.k callback, q_2 modifier2, int i, String str, int i2, int i3) {
        this.kind = 1;
        this.keyName = list;
        this.signFun = callback;
        this.modifier = modifier2;
        this.tag = i;
        this.labelExpr = str;
        this.changedFirst = i2;
        this.changedSecond = i3;
    }
}
